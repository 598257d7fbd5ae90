/*
 * Cuts a quadrilateral region out of a bitmap and warps it into an upright rectangle. The corner
 * fractions are scaled to pixels, and the output size comes from the longer edge of each pair of
 * opposite edges. The bitmap is then converted to a Mat, put through the perspective warp and
 * converted back.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.Map;

import edgedetection.EdgeDetectionHandler.BitmapMats;

/**
 * Cuts the page out of a picture and straightens it: the quadrilateral given by the four corners
 * (0 = top left, 1 = top right, 2 = bottom left, 3 = bottom right, as fractions of the picture) is
 * mapped onto a rectangle with OpenCV's perspective transform.
 */
public final class ImageCropper {
    private ImageCropper() {
    }

    public static Bitmap crop(Bitmap source, Map<Integer, PointF> points) {
        // When this check fails, crop throws before any OpenCV call is made.
        if (!org.opencv.android.a_2.a()) {
            throw new IllegalStateException("OpenCV native library not loaded");
        }
        int w = source.getWidth(), h = source.getHeight();
        // All four keys must be present, because a missing key gives a null PointF and at() then
        // throws.
        Point tl = at(points.get(0), w, h), tr = at(points.get(1), w, h);
        Point bl = at(points.get(2), w, h), br = at(points.get(3), w, h);
        // Taking the longer edge keeps detail. Corners (0.1,0.1), (0.9,0.1), (0.1,0.9) and
        // (0.8,0.9) on a 1000x1000 picture give a top edge of 800 and a bottom edge of 700, so the
        // width is 800.
        double width = Math.max(distance(tl, tr), distance(bl, br));
        double height = Math.max(distance(tl, bl), distance(tr, br));
        // Each side is at least 1 pixel, so a collapsed quadrilateral still gives a valid Mat
        // size.
        int outWidth = Math.max(1, (int) Math.round(width));
        int outHeight = Math.max(1, (int) Math.round(height));

        // The order is tl, tr, br, bl rather than the map's key order, so each source corner
        // matches the destination rectangle corner for corner.
        MatOfPoint2f from = new MatOfPoint2f(tl, tr, br, bl);
        MatOfPoint2f to = new MatOfPoint2f(new Point(0, 0), new Point(outWidth, 0),
                new Point(outWidth, outHeight), new Point(0, outHeight));
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat cropped = new Mat();
        Imgproc.warpPerspective(BitmapMats.toMat(source), cropped, transform, new Size(outWidth, outHeight));
        return BitmapMats.toBitmap(cropped);
    }

    private static Point at(PointF p, int w, int h) {
        return new Point(p.x * w, p.y * h);
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
