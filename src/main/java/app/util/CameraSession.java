/*
 * Keeps one static list of captured pages, shared by every screen of a scan, with setters and
 * aliases that all act on that list. The three public list fields name the same ArrayList object,
 * so an add, set or clear through any of them is seen through all. Each entry is a CapturedImage
 * whose bitmaps, corners and rotation the screens change in place.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Map;

import app.crop.CornerDetector;

/**
 * The images captured or imported in the current scan session, in capture order, until a document
 * is saved from them or the session is cleared. pendingImage holds the picture a retake returns.
 */
public final class CameraSession {

    public static final ArrayList<CapturedImage> capturedImages = new ArrayList<>();

    /** The same list, under the names other screens read it by. */
    public static final ArrayList<CapturedImage> images = capturedImages;
    public static final ArrayList<CapturedImage> capturedPages = capturedImages;

    public static Bitmap pendingImage;

    private CameraSession() {}

    /** Appends a capture whose source and working bitmap are given, uncropped and unrotated. */
    public static void addImage(Bitmap original, Bitmap bitmap) {
        // A new entry starts with null corners, null points and rotation 0. It goes to the end, so
        // its index is the old size.
        capturedImages.add(new CapturedImage(original, bitmap, null));
    }

    public static void setImage(int index, CapturedImage image) {
        // List.set replaces and never inserts. It throws IndexOutOfBoundsException unless 0 <=
        // index < size.
        capturedImages.set(index, image);
    }

    public static void clear() {
        // Only empties the list; pendingImage keeps whatever it held.
        capturedImages.clear();
    }

    // The screens reach the same calls under these names too.

    public static void addCapture(Bitmap original, Bitmap bitmap) {
        addImage(original, bitmap);
    }

    public static void add(Bitmap original, Bitmap bitmap) {
        addImage(original, bitmap);
    }

    public static void setCapturedImage(int index, CapturedImage image) {
        setImage(index, image);
    }

    public static void reset() {
        clear();
    }

    /** One captured page: the picture as taken, the picture worked on, and its crop corners. */
    public static final class CapturedImage {
        public Bitmap original;
        public Bitmap bitmap;
        /** Corners the page is cropped to when it is saved (null: not cropped). */
        public Map<Integer, PointF> corners;
        /** Corners chosen on the crop view, reset to null when the crop is removed. */
        public Map<Integer, PointF> points;
        public int rotation;
        public CornerDetector detector;
        public Object options;

        public CapturedImage(Bitmap original, Bitmap bitmap, Map<Integer, PointF> corners) {
            this.original = original;
            this.bitmap = bitmap;
            this.corners = corners;
        }
    }
}
