/*
 * Passes the crop overlay's default corners and shape check straight through to CornerDetector,
 * keeping no state of its own.
 */
package crop;

import android.graphics.PointF;

import java.util.Map;

import app.crop.CornerDetector;

/** The crop overlay's point rules as CapturedImagesActivity names them; the overlay is app.crop.CornerDetector. */
public final class CropView {
    private CropView() {
    }

    public static Map<Integer, PointF> getDefaultPoints() {
        return CornerDetector.getDefaultPoints();
    }

    public static boolean isValidShape(Map<Integer, PointF> points) {
        return CornerDetector.isValidShape(points);
    }
}
