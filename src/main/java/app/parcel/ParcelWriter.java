/*
 * Holds no state and cannot be instantiated. readCorners passes the bitmap straight to
 * EdgeDetectionHandler.detect and returns that list unchanged.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.List;

import edgedetection.EdgeDetectionHandler;

/** Reads the page corners found in a picture (see EdgeDetectionHandler). */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** The four corners of the page as fractions of the picture, or null when none is found. */
    public static List<PointF> readCorners(Bitmap bitmap) {
        return EdgeDetectionHandler.detect(bitmap);
    }
}
