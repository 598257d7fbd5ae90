/*
 * Handles view clicks for four unrelated screens, choosing the action from kind and casting target
 * and extra to the types that action needs. Kind 0 writes the adjusted first captured image back
 * into CameraSession, dismisses the dialog and returns RESULT_OK. Kinds 1 and 2 forward to static
 * handlers on other classes. Every other kind shows an interstitial before acting on a page
 * preview file.
 */
package app.listeners

import app.ads.AdClosedAction
import app.ads.AdManager
import android.app.Activity
import android.app.AlertDialog
import android.graphics.PointF
import android.view.View
import android.widget.CheckBox
import com.artifex.mupdf.viewer.MyBottomSheetFragment
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity
import com.yandex.mobile.ads.impl.ka1
import edgedetection.EdgeDetectionHandler
import app.util.CameraSession
import java.io.File

/**
 * extra carries the second object the action needs: an AlertDialog, a FragmentActivity, a CheckBox
 * or a file path string.
 */
class ClickHandler3(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val extra: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val capturedImages = CameraSession.capturedImages
                val instance = target as CapturedImagesActivity.ProcessImagesTask
                val points: Map<Int, PointF>? = instance.pointsList[0]
                // Default corner points are used when the task has no entry at index 0. The
                // corners are then turned by the inverse of the stored rotation. For example,
                // rotation 450 gives 450 % 360 = 90, then (360 - 90) % 360 = 270, while rotation 0
                // gives 0 rather than 360.
                val cornerArray = points ?: EdgeDetectionHandler.getDefaultPoints()
                // Make sure no messy rotation
                CameraSession.setImage(
                    0,
                    CameraSession.CapturedImage(
                        capturedImages[0].original,
                        instance.bitmap,
                        app.util.ImageRotation.rotatePoints((360 - capturedImages[0].rotation % 360) % 360, cornerArray)
                    )
                )

                (extra as AlertDialog).dismiss()
                // The result is set before logAndRetake, so the caller receives RESULT_OK with the
                // activity's own intent.
                val activity = instance.activity
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.logAndRetake("Done modifying images")
            }

            1 -> {
                MyBottomSheetFragment.B(target as MyBottomSheetFragment, extra as androidx.fragment.app.FragmentActivity, v)
            }

            2 -> {
                ka1.b(target as ka1, extra as CheckBox, v)
            }

            else -> {
                val instance = target as PagePreviewActivity
                val file = File(extra as String)
                // The path in extra is wrapped in a File and handed to AdClosedAction kind 5,
                // which is the close listener for the interstitial.
                AdManager.Holder.INSTANCE.showInterstitialAd(instance, AdClosedAction(instance, 5, file))
            }
        }
    }
}
