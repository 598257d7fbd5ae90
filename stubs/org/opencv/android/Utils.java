// Stand-in for OpenCV's Android bitmap bridge (org.opencv.android.Utils, callers use the R8 names a/b; org.opencv.android is not served, the
// served org.openpnp opencv jar has only core/imgproc): bitmapToMat / matToBitmap copy ARGB_8888 pixels
// to and from an 8-bit RGBA Mat. Used by app/list/FilterAdapter and app/listeners/ContrastSeekListener(2).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        // Any bitmap config is read through getPixels here, whereas OpenCV's bitmapToMat accepts
        // only ARGB_8888 and RGB_565 bitmaps.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgba[i * 4] = (byte) (p >> 16);
            rgba[i * 4 + 1] = (byte) (p >> 8);
            rgba[i * 4 + 2] = (byte) p;
            rgba[i * 4 + 3] = (byte) (p >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** The R8 name the app's callers use for bitmapToMat(bitmap, mat). */
    public static void a(Bitmap bitmap, Mat mat) {
        bitmapToMat(bitmap, mat);
    }

    /** The R8 name the app's callers use for matToBitmap(mat, bitmap); they pass the bitmap first. */
    public static void b(Bitmap bitmap, Mat mat) {
        matToBitmap(mat, bitmap);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        // The size is taken from the bitmap and never checked against the Mat, whereas OpenCV's
        // matToBitmap asserts that rows and columns match the bitmap.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Mat rgba = mat;
        if (mat.channels() != 4) {
            rgba = new Mat();
            int code = mat.channels() == 1 ? 9 /* GRAY2RGBA */ : 0 /* BGR2BGRA */;
            org.opencv.imgproc.Imgproc.cvtColor(mat, rgba, code);
        }
        byte[] data = new byte[width * height * 4];
        rgba.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = ((data[i * 4 + 3] & 0xFF) << 24) | ((data[i * 4] & 0xFF) << 16)
                    | ((data[i * 4 + 1] & 0xFF) << 8) | (data[i * 4 + 2] & 0xFF);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
