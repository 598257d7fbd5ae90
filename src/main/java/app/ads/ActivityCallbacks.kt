/*
 * Serves as one callback object for many listener interfaces, choosing its behaviour from mode and
 * casting owner and payload to whatever each branch expects. Ad-close events start or launch a
 * stored Intent. Export results dismiss a progress dialog and then show a result. A selected PDF
 * index opens a password prompt. Gallery results feed imported bitmaps into CameraSession and
 * update the camera screen. Every branch depends on the creator pairing mode, owner and payload
 * with matching types; a mismatch shows up as a ClassCastException when the callback fires, not at
 * construction.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.listeners.CameraViewCallback
import app.listeners.SelectPdfClickListener
import app.listeners.SelectPdfClickListener2
import app.util.CameraSession
import app.util.DocumentExporter
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.DocumentsActivity
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.impl.hy
import com.yandex.mobile.ads.impl.q5_2
import com.yandex.mobile.ads.impl.r5_2
import com.yandex.mobile.ads.impl.sq0
import com.yandex.mobile.ads.impl.u5_2
import com.yandex.mobile.ads.impl.v5_2
import com.yandex.mobile.ads.impl.ym0
import com.yandex.mobile.ads.impl.zc_2
import java.io.File
import java.util.ArrayList

/**
 * owner is the object each callback acts on, mode picks the branch in methods that switch on it,
 * and payload carries that branch's extra data, such as an Intent, a Dialog, a path list or a map.
 */
class ActivityCallbacks(val owner: Any?, val mode: Int, val payload: Any?) :
    AdManager.OnAdClosedListener,
    App.ProcessGalleryTask.GalleryCallback, ll.b_2, sq0.a_2, r5_2.a_2, q5_2.a_2,
    m7.b_2.a_2, mb.e_2, q9.a_2 {

    /**
     * Forwards the task to owner's b, passing 0L and the payload cast to a String-to-String map;
     * mode plays no part here.
     */
    override fun f(task: Task<*>?): Any? =
        (owner as com.google.firebase.remoteconfig.internal.c_2).b(
            task,
            0L,
            payload as HashMap<String, String>
        )

    override fun a() {
        // Mode 8 goes to the u5_2 handler and every other mode to v5_2; both receive owner and the
        // payload cast to ym0.
        when (mode) {
            8 -> u5_2.c(owner as u5_2, payload as ym0)
            else -> v5_2.c(owner as v5_2, payload as ym0)
        }
    }

    /**
     * Reports each map entry to store.i, with the key as the name and the Int value widened to
     * Long. An empty map reports nothing, a non-Int value throws ClassCastException, and the
     * result is always null.
     */
    override fun execute(): Any? {
        val store = owner as k7.i_2
        for (entry in (payload as Map<*, *>).entries) {
            val count = (entry.value as Int).toLong()
            store.i.d(
                count,
                h7.c_2.a_2.INVALID_PAYLOD,
                entry.key as String
            )
        }
        return null
    }

    /**
     * Resolves a Context from the container, asks the payload for a value derived from it, and
     * pairs that value with owner cast to String.
     */
    override fun h(container: mb.v_2): Any {
        val context = container.a(Context::class.java)
        val version = (payload as qc.e_2.a_2).e(context)
        return qc.a_2(owner as String, version)
    }

    /**
     * Passes owner, the payload as an Exception and the result to hy.M; a null result fails the
     * non-null cast to zc_2.
     */
    override fun invoke(result: Any?) {
        hy.M(
            owner as zc_2.a_2,
            payload as Exception,
            result as zc_2
        )
    }

    /**
     * Runs after an ad closes. Mode 0 starts the payload Intent and then finishAffinity, so this
     * activity and the ones below it with the same affinity are finished and Back cannot return to
     * them. Mode 2 launches through the camera screen's importLauncher, so the result comes back
     * there. Any other mode simply starts the Intent from DocumentsActivity.
     */
    override fun onAdClosed() {
        when (mode) {
            0 -> (owner as Activity).run {
                startActivity(payload as Intent)
                finishAffinity()
            }

            2 ->  (owner as CameraViewCallback)
                .run { activity.importLauncher.launch(payload as Intent) }

            else -> (owner as DocumentsActivity).run { startActivity(payload as Intent) }
        }
    }

    /**
     * The argument's type depends on mode: a File for mode 4, ignored for mode 5, and an Int index
     * into the path list for every other mode.
     */
    override fun accept(t: Any?) {
        when (mode) {
            4 -> {
                val file = t as File
                val activity = owner as DocumentsMultiSelectActivity
                (payload as Dialog).dismiss()
                // Hands the new file to the media scanner so other apps can see it; nothing waits
                // for the scan to finish before DoneActivity opens.
                MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
                val intent = Intent(activity, DoneActivity::class.java)
                intent.putExtra("key_path", file.absolutePath)
                activity.startActivity(intent)
            }

            5 -> {
                val activity = this.owner as PagesMultiSelectActivity
                (this.payload as Dialog).dismiss()
                DocumentExporter.showMessage(activity, activity.getString(R.string.save_img))
            }

            else -> {
                val index = t as Int
                val activity = this.owner as SelectPDFActivity
                val paths = this.payload as ArrayList<String>
                // index must lie within paths, or the lookup throws IndexOutOfBoundsException.
                val path = paths[index]
                val name = File(path).name
                val builder = AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog)
                val view = View.inflate(activity, R.layout.dialog_enter_pass, null)
                builder.setView(view)
                builder.setCancelable(false)
                val dialog = builder.create()
                // Adds the new dialog to the activity's list and shows the list's first entry;
                // when the list was empty, that entry is this dialog.
                val dialogs = activity.dialogs
                dialogs.add(dialog)
                dialogs[0].show()
                val tvTitle = view.findViewById<TextView>(com.artifex.mupdf.viewer.R.id.tvTitle)
                val edtFilename = view.findViewById<EditText>(R.id.edtFilename)
                edtFilename.hint = activity.getString(R.string.enter_password)
                // Text input shown as a password
                edtFilename.inputType = 129
                val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
                val tvOk = view.findViewById<TextView>(R.id.tvOk)
                tvTitle.text = activity.getString(R.string.enter_password_file, name)
                // Center
                tvTitle.gravity = 17
                // The OK listener gets the path, the input field and the full list so it can act
                // on the typed password; Cancel gets its own listener built with argument 1.
                tvOk.setOnClickListener(SelectPdfClickListener(activity, path, edtFilename, paths))
                tvCancel.setOnClickListener(SelectPdfClickListener2(activity, 1))
            }
        }
    }

    override fun onImagesProcessed(bitmaps: ArrayList<Bitmap?>) {
        val cameraView = owner as CameraViewActivity
        // Dismissing only while the activity is alive avoids an exception from dismissing a dialog
        // whose window has already been torn down.
        if (!cameraView.isFinishing && !cameraView.isDestroyed) {
            (payload as Dialog).dismiss()
        }
        // An empty result leaves the screen unchanged; only the dialog dismissal above has run.
        if (bitmaps!!.size > 0) {
            for (bitmap in bitmaps as ArrayList<Bitmap>) {
                // Each bitmap is passed to CameraSession.addImage as both arguments.
                CameraSession.addImage(bitmap, bitmap)
            }
            // Single mode goes straight to CapturedImagesActivity. selectedTab 4 adds the OCR
            // flag, and cameraType 1 marks a two-sided card and hides the ID-card overlay.
            if (cameraView.binding.tvSingleMode.isSelected) {
                val intent =
                    Intent(cameraView, CapturedImagesActivity::class.java)
                if (cameraView.selectedTab == 4) {
                    intent.putExtra("key_check_ocr", true)
                }
                if (cameraView.cameraType == 1) {
                    intent.putExtra("mode_card_two_side", true)
                    cameraView.binding.ctrIdCard.visibility = View.GONE
                }
                cameraView.importLauncher.launch(intent)
            } else {
                cameraView.binding.coordinatorRecentView.visibility = View.GONE
                cameraView.binding.btnNext.visibility = View.GONE
                // For cameraType 2, more than two stored images resets the session and shows a
                // failure toast, and then pendingStep is read back from the session size. For
                // example, one stored image gives step 1, which hides the front label and shows
                // the backside label; two images give step 2, which hides the overlays and opens
                // CapturedImagesActivity in two-side mode.
                if (cameraView.cameraType == 2) {
                    if (CameraSession.images.size > 2) {
                        CameraSession.reset()
                        Toast.makeText(
                            cameraView,
                            cameraView.getString(R.string.tv_import_image_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    cameraView.pendingStep = CameraSession.images.size
                    if (cameraView.pendingStep == 0) {
                        cameraView.binding.tvFront.visibility = View.VISIBLE
                        cameraView.binding.tvBackside.visibility = View.GONE
                    } else if (cameraView.pendingStep == 1) {
                        cameraView.binding.tvFront.visibility = View.GONE
                        cameraView.binding.tvBackside.visibility = View.VISIBLE
                    } else if (cameraView.pendingStep == 2) {
                        cameraView.binding.tvBackside.visibility = View.GONE
                        cameraView.binding.tvFront.visibility = View.GONE
                        cameraView.binding.ctrIdCard.visibility = View.GONE
                        cameraView.binding.coordinatorRecentView.visibility = View.GONE
                        cameraView.binding.btnNext.visibility = View.GONE
                        val intent =
                            Intent(cameraView, CapturedImagesActivity::class.java)
                        intent.putExtra("mode_card_two_side", true)
                        cameraView.importLauncher.launch(intent)
                    }
                } else {
                    // Other camera types show the recent-capture strip with a shake animation,
                    // using the bitmap that ListUtils.getFromEnd picks with argument 1 as its
                    // thumbnail.
                    cameraView.binding.coordinatorRecentView.visibility = View.VISIBLE
                    cameraView.binding.btnNext.visibility = View.VISIBLE
                    cameraView.binding.tvImportImage.visibility = View.GONE
                    cameraView.binding.tvImportFile.visibility = View.GONE
                    cameraView.binding.coordinatorRecentView.animation =
                        AnimationUtils.loadAnimation(
                            cameraView.applicationContext,
                            R.anim.shake_capture_gallery
                        )
                    cameraView.binding.imgRecentView.setImageBitmap(
                        ListUtils.getFromEnd(1, bitmaps) as Bitmap?
                    )
                }
                // The counter shows the total stored in CameraSession, not just the images from
                // this batch.
                cameraView.binding.tvCountRecentView.text = CameraSession.images.size.toString()
            }
        }
    }
}
