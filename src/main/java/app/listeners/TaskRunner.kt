/*
 * Runs one of three jobs chosen by `kind`. Kind 0 decodes a captured picture, stores it in
 * CameraSession with a rotation that depends on the screen's mode, and then either leaves for
 * CapturedImagesActivity after an interstitial or updates the batch-capture views. Kind 1 hands
 * the payload to an object reached through the owner and registers a one-shot preview callback.
 * Any other kind runs the owner as a Runnable and reports a failure through the payload before
 * rethrowing it.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.animation.AnimationUtils
import app.ads.AdManager
import app.ads.MultiActionCallback
import app.util.CameraSession
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.R
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult

/**
 * Shared runnable; [kind] selects the work done when it runs.
 */
class TaskRunner(
    val owner: Any,
    val kind: Int,
    val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Handles a captured picture: stores it and updates the camera screen or moves on.
                val callback = owner as CameraViewCallback
                val activity = callback.activity
                activity.binding.progressOverlay.visibility = View.GONE
                // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving the
                // bitmap's memory at the cost of alpha.
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                // The decode size depends on the width of the current resolution item. For
                // example, a width of 720 decodes at the resolutionMode size, while a width of
                // 1920 decodes at the savedMode size.
                val quality = activity.resultItems[activity.resolutionMode].width
                val result = payload as PictureResult
                val bitmap =
                    if (quality < 1080) {
                        CameraUtils.decodeBitmap(
                            result.data,
                            activity.resultItems[activity.resolutionMode].width,
                            activity.resultItems[activity.resolutionMode].height,
                            options,
                        )
                    } else {
                        CameraUtils.decodeBitmap(
                            result.data,
                            activity.resultItems[activity.savedMode].width,
                            activity.resultItems[activity.savedMode].height,
                            options,
                        )
                    }
                // Mode 0 stores the bitmap unchanged. Mode 1 stores the bitmap turned 90 degrees
                // unless the capture angle is 90 or 270, and mode 2 does so unless the angle is 0
                // or 180. Any other mode stores nothing.
                if (activity.rotationMode == 0) {
                    // The same bitmap object is passed as both arguments to addImage.
                    CameraSession.addImage(bitmap, bitmap)
                } else if (activity.rotationMode == 1) {
                    if (result.rotation == 90 || result.rotation == 270) {
                        CameraSession.addImage(bitmap, bitmap)
                    } else {
                        val rotated = app.util.ImageRotation.rotate(bitmap, 90)
                        CameraSession.addImage(rotated, rotated)
                    }
                } else if (activity.rotationMode == 2) {
                    if (result.rotation == 0 || result.rotation == 180) {
                        CameraSession.addImage(bitmap, bitmap)
                    } else {
                        val rotated = app.util.ImageRotation.rotate(bitmap, 90)
                        CameraSession.addImage(rotated, rotated)
                    }
                }
                // In single mode the screen goes to CapturedImagesActivity after the interstitial.
                // The OCR tab (4) takes precedence over the two-sided card flag.
                if (activity.binding.tvSingleMode.isSelected) {
                    val intent = Intent(activity.applicationContext, CapturedImagesActivity::class.java)
                    if (activity.selectedTab == 4) {
                        intent.putExtra("key_check_ocr", true)
                    } else if (activity.cameraType == 1) {
                        activity.binding.cardSideHint.visibility = View.GONE
                        intent.putExtra("mode_card_two_side", true)
                    }
                    AdManager.Holder.instance.showInterstitial(
                        activity,
                        MultiActionCallback(callback, 2, intent),
                    )
                } else {
                    activity.binding.galleryPreviewLayout.visibility = View.GONE
                    activity.binding.doneButton.visibility = View.GONE
                    activity.binding.captureModeLayout.visibility = View.VISIBLE
                    activity.binding.modeTabLayout.visibility = View.VISIBLE
                    // For two-sided cards, step 1 shows the second-side hint. Step 2 resets the
                    // views and opens CapturedImagesActivity with "mode_card_two_side" after the
                    // interstitial.
                    if (activity.cameraType == 2) {
                        if (activity.pendingStep == 1) {
                            activity.binding.secondSideHint.visibility = View.VISIBLE
                        }
                        if (activity.pendingStep == 2) {
                            activity.binding.galleryPreviewLayout.visibility = View.GONE
                            activity.binding.doneButton.visibility = View.GONE
                            activity.binding.captureModeLayout.visibility = View.VISIBLE
                            activity.binding.modeTabLayout.visibility = View.VISIBLE
                            activity.binding.secondSideHint.visibility = View.GONE
                            activity.binding.cardFrameView.visibility = View.GONE
                            activity.binding.cardSideHint.visibility = View.GONE
                            val intent = Intent(activity, CapturedImagesActivity::class.java)
                            intent.putExtra("mode_card_two_side", true)
                            AdManager.Holder.instance.showInterstitial(
                                activity,
                                MultiActionCallback(callback, 2, intent),
                            )
                        }
                    } else {
                        // In other batch capture, the done button and gallery preview replace the
                        // mode controls, and the preview shakes while showing the newest bitmap.
                        activity.binding.galleryPreviewLayout.visibility = View.VISIBLE
                        activity.binding.doneButton.visibility = View.VISIBLE
                        activity.binding.captureModeLayout.visibility = View.GONE
                        activity.binding.modeTabLayout.visibility = View.GONE
                        activity.binding.galleryPreviewLayout.setAnimation(
                            AnimationUtils.loadAnimation(activity.applicationContext, R.anim.shake_capture_gallery),
                        )
                        activity.binding.imgRecentView.setImageBitmap(bitmap)
                    }
                    // The counter is refreshed only in batch mode. The single path leaves this
                    // screen.
                    activity.binding.pageCountText.text = CameraSession.images.size.toString()
                }
            }

            1 -> {
                val browser = (owner as ef.c_2).c
                val cam = browser.a
                // Nothing happens unless `browser.a` is non-null and `browser.e` is true. The
                // payload is stored on `browser.l` before `browser.l` is registered, so the
                // callback already holds it.
                if (cam != null) {
                    if (browser.e) {
                        browser.l.a = payload as ef.j_2
                        cam.setOneShotPreviewCallback(browser.l)
                    }
                }
            }

            else -> {
                // Runs the wrapped task, reports a failure to the owner of the payload and rethrows it.
                val delegate = owner as Runnable
                // Only Exception is caught, so Errors pass through without being reported.
                try {
                    delegate.run()
                } catch (e: Exception) {
                    ((payload as nb.g_2.b_2) as nb.`g_2$a`).`this$0`.k(e)
                    // The exception is rethrown after it is reported, so the caller still sees the
                    // failure.
                    throw e
                }
            }
        }
    }
}
