/*
 * Reads the EXIF orientation of an image URI and returns the given bitmap turned upright to match
 * it.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Preparing an imported picture for the scan session. */
public final class Utils {

    private Utils() {}

    /**
     * The picture read from uri, turned upright as its EXIF orientation says (left as it is when
     * the orientation cannot be read), ready to be added to the scan session.
     */
    public static Bitmap createCapturedImage(Context context, Bitmap bitmap, Uri uri) {
        int degrees = 0;
        // The stream is opened only to read EXIF and is closed by try-with-resources. The bitmap
        // itself is passed in and is not decoded here.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
        } catch (IOException e) {
            // Metadata that cannot be read, or a stream that fails to open, counts as no rotation.
            degrees = 0;
        }
        Bitmap upright = bitmap;
        // getRotationDegrees gives 0, 90, 180 or 270. For 0 the original bitmap object is returned
        // without a copy.
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Rotating by 90 or 270 swaps the sides, so a 4000x3000 picture becomes 3000x4000.
            // Filtering is turned on for the resampling.
            upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return upright;
    }
}
