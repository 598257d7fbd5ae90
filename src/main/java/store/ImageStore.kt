/*
 * Forwards the capture list, the pending picture and single-image replacement to CameraSession,
 * and keeps no state of its own.
 */
package store

import android.graphics.Bitmap
import app.util.CameraSession

/** The capture list of the scan session (app.util.CameraSession) under the name the capture screen uses. */
object ImageStore {
    /**
     * Read from CameraSession on every access; nothing is cached here.
     */
    val capturedImages: ArrayList<CameraSession.CapturedImage>
        get() = CameraSession.capturedImages

    /** The picture a retake handed back (CameraSession.pendingImage). */
    val pendingBitmap: Bitmap?
        get() = CameraSession.pendingImage

    fun setCapturedImage(index: Int, image: CameraSession.CapturedImage) = CameraSession.setImage(index, image)
}
