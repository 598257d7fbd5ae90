/*
 * detect converts the bitmap to an RGBA matrix through BitmapMats and shrinks it so the longer
 * side is at most WORK_SIZE. It then turns it gray, blurs it, finds edges with Canny, thickens
 * them and collects every contour. Each contour is reduced to a polygon. Only convex four-sided
 * polygons covering more than a tenth of the image are kept, and the largest of these wins.
 * Corners are returned as fractions of the working copy, so they apply unchanged to the full-size
 * bitmap.
 */
package edgedetection;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.crop.CornerDetector;

/**
 * Finds the page in a picture with OpenCV: the largest four-sided outline among the picture's edges.
 * Corners are fractions (0..1) of the picture's width and height, as the crop overlay keeps them.
 */
public final class EdgeDetectionHandler {
    private static final int WORK_SIZE = 500;

    private EdgeDetectionHandler() {
    }

    public static Map<Integer, PointF> getDefaultPoints() {
        return CornerDetector.getDefaultPoints();
    }

    /** The four corners of the page, or null when no page outline is found. */
    public static List<PointF> detect(Bitmap bitmap) {
        // Returns null for a null bitmap or when the org.opencv.android.a_2 check is false, so
        // null is also the result callers get when no page is found.
        if (bitmap == null || !org.opencv.android.a_2.a()) {
            return null;
        }
        Mat rgba = BitmapMats.toMat(bitmap);
        // The scale is capped at 1.0 so small pictures are never enlarged. For 4000x3000, the
        // scale is 500/4000 = 0.125, giving a 500x375 working copy.
        double scale = Math.min(1.0, WORK_SIZE / (double) Math.max(rgba.cols(), rgba.rows()));
        Mat small = new Mat();
        // Math.max(1, ...) keeps each side at least one pixel long for extremely thin pictures.
        Imgproc.resize(rgba, small, new Size(Math.max(1, rgba.cols() * scale), Math.max(1, rgba.rows() * scale)));
        Mat gray = new Mat();
        Imgproc.cvtColor(small, gray, Imgproc.COLOR_RGBA2GRAY);
        // The 5x5 blur smooths out fine noise so that Canny's 50/150 thresholds mark mostly the
        // strong outlines.
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        // Dilating with a 3x3 block closes small gaps in the edge lines, so a broken border can
        // still form one closed contour.
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        List<MatOfPoint> contours = new ArrayList<>();
        // RETR_LIST returns every contour with no hierarchy, so an outline nested inside another
        // can still win on area.
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        // The threshold is ten percent of the working image: a 500x375 copy needs an area above
        // 18750 square pixels.
        double minArea = small.cols() * small.rows() * 0.1;
        double bestArea = 0;
        Point[] best = null;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            double perimeter = Imgproc.arcLength(curve, true);
            MatOfPoint2f approx = new MatOfPoint2f();
            // The tolerance is 2% of the perimeter, so a 1000-pixel outline may stray by up to 20
            // pixels. Slightly rounded or jagged sides can therefore still reduce to four corners.
            Imgproc.approxPolyDP(curve, approx, 0.02 * perimeter, true);
            Point[] corners = approx.toArray();
            // Triangles, pentagons and self-crossing or dented four-point shapes are all skipped.
            if (corners.length != 4 || !Imgproc.isContourConvex(new MatOfPoint(corners))) {
                continue;
            }
            double area = Math.abs(Imgproc.contourArea(approx));
            // The strict comparison keeps the first of several equally large outlines.
            if (area > minArea && area > bestArea) {
                bestArea = area;
                best = corners;
            }
        }
        if (best == null) {
            return null;
        }
        List<PointF> result = new ArrayList<>();
        for (Point p : best) {
            // Dividing by the working size cancels the scale: the point (250, 187.5) in a 500x375
            // copy becomes (0.5, 0.5). The corners stay in approxPolyDP's order and are not sorted
            // by position.
            result.add(new PointF((float) (p.x / small.cols()), (float) (p.y / small.rows())));
        }
        return result;
    }

    /** Copies between Android bitmaps and 8-bit RGBA OpenCV matrices. */
    public static final class BitmapMats {
        private BitmapMats() {
        }

        /**
         * Android's packed ARGB ints are split into R, G, B, A bytes, the channel order of a
         * CV_8UC4 RGBA matrix. For example, the pixel 0x80FF0000 becomes the bytes FF, 00, 00, 80.
         */
        public static Mat toMat(Bitmap bitmap) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] data = new byte[pixels.length * 4];
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                data[i * 4] = (byte) (c >> 16);
                data[i * 4 + 1] = (byte) (c >> 8);
                data[i * 4 + 2] = (byte) c;
                data[i * 4 + 3] = (byte) (c >>> 24);
            }
            Mat mat = new Mat(height, width, CvType.CV_8UC4);
            mat.put(0, 0, data);
            return mat;
        }

        public static Bitmap toBitmap(Mat mat) {
            int width = mat.cols(), height = mat.rows();
            byte[] data = new byte[width * height * 4];
            mat.get(0, 0, data);
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // This is the reverse of toMat, packing RGBA bytes back into ARGB ints. The & 0xff
                // undoes Java's signed bytes so 0x80 reads as 128, not -128. The matrix must be
                // 8-bit with four channels.
                pixels[i] = ((data[i * 4 + 3] & 0xff) << 24) | ((data[i * 4] & 0xff) << 16)
                        | ((data[i * 4 + 1] & 0xff) << 8) | (data[i * 4 + 2] & 0xff);
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
    }
}
