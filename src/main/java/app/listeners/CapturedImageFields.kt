/*
 * Extension properties that give a capture's fields second names. Each one reads or writes the
 * underlying field directly, so setting cornerDetector replaces detector on the same CapturedImage
 * object.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.PointF
import app.crop.CornerDetector
import app.util.CameraSession

// The fields of a capture (CameraSession.CapturedImage) under the names these listeners use.

/** The picture as taken (original). */
val CameraSession.CapturedImage.source: Bitmap?
    get() = original

/** The crop view showing the capture (detector). */
var CameraSession.CapturedImage.cornerDetector: CornerDetector?
    get() = detector
    set(value) {
        detector = value
    }

/** The corners the page is cropped to (corners). */
val CameraSession.CapturedImage.cropPoints: Map<Int, PointF>?
    get() = corners
