/*
 * Packs many callbacks into one class whose target and extra are cast according to which interface
 * method runs, and for two methods also according to mode. Closing an ad opens the next screen,
 * and accept finishes a saved file by scanning it, closing the progress dialog and then going to
 * SaveAndShareActivity after an interstitial. subscribe checks the chosen PDFs and routes them on,
 * onImagesProcessed moves captured bitmaps into CameraSession, and then records the outcome of a
 * remote config fetch. Pairing a method with the wrong target or extra fails with
 * ClassCastException.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.text.TextUtils
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity
import com.zenlavo.bradera.camscanner.SaveAndShareActivity
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.google.android.gms.tasks.Task
import app.document.ParcelableLabel
import app.util.CameraSession
import emission.CreateObservable
import pdf.PdfDocument
import reactive.ErrorListener
import subscription.OnSubscribe
import tasks.TaskContinuation
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import com.yandex.mobile.ads.impl.hy
import com.yandex.mobile.ads.impl.q5_2
import com.yandex.mobile.ads.impl.r5_2
import com.yandex.mobile.ads.impl.sq0
import com.yandex.mobile.ads.impl.sx
import com.yandex.mobile.ads.impl.u5_2
import com.yandex.mobile.ads.impl.v5_2
import com.yandex.mobile.ads.impl.ym0
import com.yandex.mobile.ads.impl.zc_2

class MultiActionCallback(
    val target: Any,
    val mode: Int,
    val extra: Any
) : AdManager.OnAdClosedListener, App.ProcessGalleryTask.GalleryCallback,
    g.b_2,
    ErrorListener, OnSubscribe, sq0.a_2, r5_2.a_2,
    q5_2.a_2, TaskContinuation {

    /**
     * The result callback DoneActivity registers with a launcher it does not keep
     * (DoneActivity.onCreate), so no result ever reaches b.
     */
    constructor(target: Any) : this(target, 0, Unit)

    override fun b(result: Any?) {
        // Never delivered: nothing launches the launcher this callback is registered with.
    }

    /**
     * Mode 0 starts the Intent directly, and any other mode launches it through the import
     * launcher of the camera callback's activity.
     */
    override fun onAdClosed() {
        when (mode) {
            0 -> {
                val activity = target as Activity
                activity.startActivity(extra as Intent)
            }
            else -> {
                target as app.listeners.CameraViewCallback
                target.activity.importLauncher.launch(extra as Intent)
            }
        }
    }

    /**
     * Mode is not consulted here: target must be DoneActivity, o the saved File and extra the
     * dialog to close.
     */
    override fun accept(o: Any) {
        target as DoneActivity
        val f = o as File

        val paths = arrayOf(f.absolutePath)
        // Handing the path to the media scanner lets media queries find the new file; the null
        // mime types and null callback mean completion is not observed.
        MediaScannerConnection.scanFile(target, paths, null, null)

        val dialog = extra as Dialog
        dialog.dismiss()

        val intent = Intent(target, SaveAndShareActivity::class.java)
        intent.putExtra("key_path", f.absolutePath)
        // The interstitial gets a fresh mode-0 callback whose onAdClosed starts
        // SaveAndShareActivity with the file path under key_path.
        AdManager.Holder.instance.showInterstitialAd(
            target, MultiActionCallback(target, 0, intent)
        )
    }

    override fun invoke(o: Any) {
        extra as sx
        o as zc_2
        hy.x(target as zc_2.a_2, extra, o)
    }

    /**
     * On success the fetch status and the fetch time taken from extra are written under the
     * metadata lock; on failure the exception type picks between two metadata methods.
     */
    override fun then(task: Task<*>): Any {
        target as com.google.firebase.remoteconfig.internal.c_2
        extra as Date
        if (task.isSuccessful) {
            val metadata: com.google.firebase.remoteconfig.internal.d_2 = target.g
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", extra.time).apply()
            }
        } else {
            val e = task.exception
            // A failed task with no exception writes nothing at all.
            if (e != null) {
                if (e is rc.i_2) {
                    target.g.g()
                } else {
                    target.g.f()
                }
            }
        }
        // The task is returned unchanged so the continuation chain carries its result onward.
        return task
    }

    override fun subscribe(emitter: CreateObservable.Emitter) {
        target as SelectPDFActivity
        val alPdfFiles: ArrayList<ParcelableLabel> = target.pdfEntries
        // emptyCheckQuantity is the index into paths, and each unreadable index is emitted through
        // onNext so subscribers learn which entries failed.
        var emptyCheckQuantity = 0
        var isError = false
        val paths = extra as ArrayList<String>
        while (emptyCheckQuantity < paths.size) {
            var document: PdfDocument? = null
            try {
                // If load throws, document is still null and the close in the catch is skipped;
                // only IOException is caught, so any other exception leaves before onComplete.
                document = PdfDocument.load(File(paths[emptyCheckQuantity]))
                val pdfFileItem = ParcelableLabel()
                // Each readable path becomes a label keyed by the path with a null value, added to
                // the activity's pdfEntries list.
                pdfFileItem.key = paths[emptyCheckQuantity]
                pdfFileItem.value = null
                alPdfFiles.add(pdfFileItem)
                document.close()
            } catch (e: IOException) {
                emitter.onNext(emptyCheckQuantity)
                document?.close()
                isError = true
            }
            emptyCheckQuantity++
        }
        // Routing happens only if every file opened: a caller named in CALLING_ACTIVITY gets the
        // list back with result code 301, an initialPath starts the organizer and finishes, and
        // otherwise the organizer goes through organizeLauncher.
        if (!isError) {
            val intent = Intent(target, OrganizeMergePDFActivity::class.java)
            intent.putParcelableArrayListExtra("com.example.pdfreader.PDF_PATHS", alPdfFiles)
            if (!TextUtils.isEmpty(target.intent.getStringExtra("com.example.pdfreader.CALLING_ACTIVITY"))) {
                val dataIntent = Intent()
                dataIntent.putParcelableArrayListExtra("com.example.pdfreader.PDF_PATHS", alPdfFiles)
                target.setResult(301, dataIntent)
                target.finish()
            } else if (target.initialPath != null) {
                target.startActivity(intent)
                target.finish()
            } else {
                target.organizeLauncher.launch(intent)
            }
        }
        // Reached whether or not some files failed, after all their onNext calls.
        emitter.onComplete()
    }

    override fun onImagesProcessed(list: ArrayList<Bitmap?>) {
        target as AllDocsFragment
        // The dialog is dismissed only while the host activity is alive, yet the bitmaps are still
        // handled either way; requireActivity throws if the fragment is detached.
        if (!target.requireActivity().isFinishing && !target.requireActivity().isDestroyed) {
            val dialog = extra as Dialog
            dialog.dismiss()
        }
        // An empty list leaves CameraSession untouched and opens no screen.
        if (!list.isEmpty()) {
            CameraSession.clear()
            // The session is cleared first so older captures do not mix with these; each bitmap is
            // passed as both addImage arguments, and the cast treats every element as non-null.
            for (bitmap in list as ArrayList<Bitmap>) {
                CameraSession.addImage(bitmap, bitmap)
            }

            val intent = Intent(target.activity, CapturedImagesActivity::class.java)
            target.imagesLauncher.launch(intent)
        }
    }

    override fun a() {
        // Mode 6 sends extra to u5_2 and every other mode to v5_2; in both cases extra must be a
        // ym0.
        when (mode) {
            6 -> {
                target as u5_2
                u5_2.d(target, extra as ym0)
            }
            else -> {
                target as v5_2
                v5_2.d(target, extra as ym0)
            }
        }
    }
}
