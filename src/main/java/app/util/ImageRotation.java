/*
 * Rotates page bitmaps with a Matrix and moves crop corners by the same number of quarter turns,
 * so the two stay in step. Corners are fractions of the picture, so turning them needs no width or
 * height.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/** Turning a page picture and its crop corners together, clockwise in steps of 90 degrees. */
public final class ImageRotation {

    private ImageRotation() {}

    /** The bitmap turned clockwise by degrees; 0 gives the same bitmap. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Covers 0, 360 and -360 alike, and returns the input object rather than a copy.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With filter true the result is smoothed. For 90 or 270 degrees the new bitmap has its
        // width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Crop corners (fractions 0..1 of the picture, keys 0 top-left, 1 top-right, 2 bottom-left,
     * 3 bottom-right) as they lie after the picture is turned clockwise by degrees (a multiple
     * of 90), keyed again by position; null stays null.
     */
    public static Map<Integer, PointF> rotatePoints(int degrees, Map<Integer, PointF> points) {
        if (points == null) {
            return null;
        }
        Map<Integer, PointF> result = points;
        // Normalises to 0..3 quarter turns. For -90, (-90 + 360) % 360 = 270, which gives 3 turns.
        // A value such as 45 rounds down to 0 turns, and the same map is returned.
        int turns = ((degrees % 360) + 360) % 360 / 90;
        for (int i = 0; i < turns; i++) {
            Map<Integer, PointF> turned = new HashMap<>();
            // A quarter turn clockwise moves (x, y) to (1 - y, x): the top-left corner becomes
            // the top-right one, top-right bottom-right, bottom-right bottom-left, bottom-left
            // top-left.
            turned.put(1, quarterTurn(result.get(0)));
            turned.put(3, quarterTurn(result.get(1)));
            turned.put(2, quarterTurn(result.get(3)));
            turned.put(0, quarterTurn(result.get(2)));
            result = turned;
        }
        return result;
    }

    private static PointF quarterTurn(PointF point) {
        // Example: the top-left corner (0.2, 0.1) becomes (0.9, 0.2), near the top-right. A
        // missing key yields a null entry.
        return point == null ? null : new PointF(1 - point.y, point.x);
    }
}
