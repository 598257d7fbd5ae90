/*
 * Forwards a corner list unchanged to DocumentExporter.validateCorners and returns that method's
 * map as it is, adding no checks of its own.
 */
package app.utils;

import android.graphics.PointF;

import java.util.List;
import java.util.Map;

import app.util.DocumentExporter;

/** Crop corner checks (app.util.DocumentExporter.validateCorners) under the name the crop code uses. */
public final class CornerUtils {

    private CornerUtils() {}

    public static Map<Integer, PointF> validateCorners(List<PointF> corners) {
        return DocumentExporter.validateCorners(corners);
    }
}
