// Stands for OpenCV's CvType under an invented name, as app/list/FilterAdapter reads it: IMAGE_TYPE = CV_8UC4,
// the type of a Mat filled from an ARGB bitmap.
package app.vision;

import org.opencv.core.CvType;

public final class MatTypes {
    public static final int IMAGE_TYPE = CvType.CV_8UC4;

    private MatTypes() {
    }
}
