/*
 * Produces a rotated copy of one captured image. The copy's bitmap and saved corner points are
 * turned by angle, and its rotation is the old rotation plus angle.
 */
package app.listeners

import android.util.Log
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import app.util.CameraSession

class CropBitmapSource(val position: Int, val angle: Int) : il.d_2 {
    override fun d(emitter: ql.b_2.a_2) { val capturedImage = CameraSession.capturedImages[position]
        val bitmap = app.util.ImageRotation.rotate(capturedImage.bitmap, angle)
        val resultPoint = capturedImage.cornerDetector
        // The existing detector is updated in place and attached to the new image, so the old and
        // new entries share it.
        val points = if (resultPoint != null) { app.util.ImageRotation.rotatePoints(angle, resultPoint.points).also { resultPoint.points = it; resultPoint.setBitmap(bitmap) } } else { Log.v(CapturedImagesActivity::class.java.name, "PolygonView must not be null"); null }
        emitter.e(CameraSession.CapturedImage(capturedImage.source, bitmap, points).also { it.cornerDetector = resultPoint; it.rotation = capturedImage.rotation + angle })
    }
}
