/*
 * Serves as a single callback object for several asynchronous completions, each casting host and
 * payload to the types its case needs. Gallery processing refills CameraSession and opens the
 * captured-images screen. A finished file is media-scanned and leads to DoneActivity after an
 * interstitial. Ad closing and run() branch on kind to start an intent, show a merge file-name
 * dialog or fill the page preview. In most paths the payload is a dialog that the completion
 * dismisses first.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PagePreviewAdapter
import app.ads.AdManager
import app.util.CameraSession
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity
import com.zenlavo.bradera.camscanner.PagesActivity
import com.zenlavo.bradera.camscanner.PdfPreviewActivity
import com.zenlavo.bradera.camscanner.PdfToolActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity
import java.io.File

class DispatchCallback2(val host: Any?, val kind: Int, val payload: Any?) : AdManager.OnAdClosedListener, ll.a_2, App.ProcessGalleryTask.GalleryCallback, ll.b_2, x5.f_2.a_2 {
    override fun onImagesProcessed(list: ArrayList<Bitmap?>) { with(host as PagesActivity) {
        // The dialog is dismissed only while the activity is still alive, so no window is touched
        // on a finishing screen; the images are still handled afterwards.
        if (!isFinishing && !isDestroyed) { (payload as Dialog).dismiss() }
        // An empty list leaves CameraSession untouched and opens nothing. Otherwise the session is
        // cleared first so only these images remain, and each bitmap is passed as both arguments
        // of addImage.
        if (list.size > 0) {
            CameraSession.clear()
            list.forEach { CameraSession.addImage(it, it) }
            capturedImagesLauncher.launch(Intent(this, CapturedImagesActivity::class.java))
        }
    } }

    override fun accept(result: Any?) { val fileResult = result as File; (host as PdfPreviewActivity).apply {
        (payload as Dialog).dismiss()
        // Scanning the saved path registers the new file with the media store before the
        // interstitial. DoneActivity then receives that path in key_path through
        // MultiPurposeCallback kind 4.
        MediaScannerConnection.scanFile(this, arrayOf(fileResult.absolutePath), null, null)
        AdManager.showInterstitial(this, MultiPurposeCallback(this, 4, Intent(this, DoneActivity::class.java).apply {
            putExtra("key_path", fileResult.absolutePath)
        }))
    } }

    /**
     * Kind 0 starts the intent for a result with request code 1212 from the fragment, kind 1 uses
     * DoneActivity's launcher, and any other kind starts it directly from PdfToolActivity, so kind
     * must match the host's type.
     */
    override fun onAdClosed() { when(kind) {
        0 -> (host as AllDocsFragment).startActivityForResult(payload as Intent, 1212)
        1 -> (host as DoneActivity).pickerLauncher.launch(payload as Intent)
        else -> (host as PdfToolActivity).startActivity(payload as Intent)
    } }

    override fun run() { when(kind) {
        2 -> { val activity = host as OrganizeMergePDFActivity
            (payload as ProgressDialog).dismiss()
            // The file list is read once the progress dialog closes and is handed to the OK
            // listener together with the name field and the dialog.
            val files = activity.adapter.files
            with(AlertDialog.Builder(activity, R.style.SetPasswordDialogRoundedCorner)) {
                val view = activity.layoutInflater.inflate(R.layout.dialog_enter_file_name, null)
                setView(view)
                // The suggested name appends the current epoch milliseconds, for example PDF-Merge
                // 123456789, so repeated merges get different defaults.
                val defaultName = "PDF-Merge ${System.currentTimeMillis()}"
                // The dialog is created before the listeners are attached because both button
                // listeners need a reference to it.
                val dialog = create()
                view.apply {
                    val edtDialog = findViewById<EditText>(R.id.edtDialog).apply { setText(defaultName) }
                    findViewById<View>(R.id.tvOkDialog).setOnClickListener(MergeNameClickListener(activity, edtDialog, dialog, files))
                    findViewById<View>(R.id.tvCancelDialog).setOnClickListener(ActionClickListener(1, dialog))
                }
                dialog.show()
            }
        }
        else -> with(host as PagePreviewActivity) {
            (payload as Dialog).dismiss()
            // Saving is enabled before the pages are wrapped in a fresh adapter. The spinner then
            // gives way to the action button and the horizontal list.
            canSave = true
            pdfProcessor = PagePreviewAdapter(this, pages)
            progressBar.visibility = View.GONE
            fab.visibility = View.VISIBLE
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@with, LinearLayoutManager.HORIZONTAL, false)
                adapter = pdfProcessor
            }
            // A PagerSnapHelper makes the horizontal list settle on one page at a time.
            androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
    } }

    // runs at most once, and only when both the app setting and the user setting allow it
    override fun b() { val appId = payload as String
        if (!q6.a_2.b(x5.b_2::class.java)) {
            val settings = host as com.facebook.internal.n_2?
            try {
                // The app-level setting counts as off when settings is null.
                val appSettingEnabled = settings != null && settings.h
                var userSettingEnabled = false
                if (!q6.a_2.b(com.facebook.o_2::class.java)) {
                    // If reading the user setting throws, the error goes to the handler and
                    // userSettingEnabled stays false, so nothing is queued.
                    try {
                        com.facebook.o_2.a.e()
                        userSettingEnabled = com.facebook.o_2.h.a()
                    } catch (x: Throwable) { q6.a_2.a(com.facebook.o_2::class.java, x) }
                }
                if (appSettingEnabled && userSettingEnabled) {
                    val indexer = x5.b_2.a
                    if (q6.a_2.b(indexer)) { return }
                    try {
                        // The static flag is set before the task is queued, so a second call
                        // returns early even if the first task has not run yet.
                        if (x5.b_2.h) { return }
                        x5.b_2.h = true
                        com.facebook.e_2.c().execute(androidx.lifecycle.u_2(5, appId))
                    } catch (x: Throwable) { q6.a_2.a(indexer, x) }
                }
            } catch (z: Throwable) { q6.a_2.a(x5.b_2::class.java, z) }
        }
    }
}
