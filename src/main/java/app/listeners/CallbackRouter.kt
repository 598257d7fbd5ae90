/*
 * Routes callbacks from result launchers, the barcode scanner, background jobs, analytics setup
 * and interstitials to the object in `target`, with `kind` picking the branch in `accept`, `b` and
 * `onAdClosed`. Export in `d` builds one PDF per selected document from the stored page images and
 * emits each finished file to the emitter as it completes. Analytics setup in `e` tries two
 * registration names in turn and, on success, replays the events buffered on the target under a
 * lock before installing the new listener state. Each branch casts `target` to its own type, so
 * `kind` and `target` must match.
 */
package app.listeners

import android.content.Intent
import android.os.Environment
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ads.AdManager
import app.callbacks.AnalyticsEventLogger
import app.list.DocumentListAdapter
import app.util.PageStore
import app.util.PermissionChecker
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.PagesActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SaveAndShareActivity
import com.zenlavo.bradera.camscanner.SettingActivity
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity
import com.google.android.gms.internal.ads.w40
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import androidx.activity.result.ActivityResult
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Shared callback implementation; [kind] selects the branch taken when several owners use the same callback.
 */
class CallbackRouter(
    val kind: Int,
    val target: Any,
) : g.b_2, BarcodeCallback, il.d_2, AdManager.OnAdClosedListener, m7.b_2.a_2, jc.a_2.a_3, ll.b_2 {

    /**
     * Empty body; calling it has no effect.
     */
    fun a(list: List<*>?) {}

    override fun accept(value: Any?) {
        when (kind) {
            11 -> {
                val count = value as Int
                val activity = target as PagePreviewActivity
                // The multiply comes first so integer division keeps precision. For example, 3 of
                // 12 pages gives 300 / 12 = 25. `pages` must not be empty.
                val progress = count * 100 / activity.pages.size
                val percent = "$progress%"
                activity.downloadProgressBar.setProgress(progress)
                activity.progressPercentText.text = percent
            }
            else -> {
                val activity = target as DrawSignatureActivity
                Toast.makeText(activity, activity.getString(R.string.toast_image_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Activity result: opens the camera after the permission and ad checks, or forwards to a wrapped function.
    override fun b(value: Any?) {
        // The cast runs for every kind, so a value that is not an ActivityResult fails even in
        // kind 0, which does not use the result.
        val result = value as ActivityResult
        when (kind) {
            0 -> {
                val fragment = target as AllDocsFragment
                // Without storage permission nothing happens. Without camera permission the CAMERA
                // request is launched. Only with both permissions does the interstitial show, and
                // CallbackDispatcher kind 0 continues after it.
                if (PermissionChecker.hasStoragePermission(fragment.parentActivity)) {
                    if (!PermissionChecker.hasCameraPermission(fragment.parentActivity)) {
                        fragment.permissionLauncher.launch("android.permission.CAMERA")
                    } else {
                        AdManager.Holder.instance
                            .showInterstitial(fragment.requireActivity(), CallbackDispatcher(0, fragment))
                    }
                }
            }
            else -> (target as (Any?) -> Any?).invoke(result)
        }
    }

    // qr scan.
    override fun barcodeResult(result: BarcodeResult) {
        val activity = target as CameraViewActivity
        // Scanning is paused so that no further results arrive while the dialog is open. Because
        // the dialog cannot be cancelled, only its copy and cancel frames close it.
        activity.binding.barcodeView.pause()
        val dialog = AlertDialog.Builder(activity)
        val dialogView = View.inflate(activity, R.layout.dialog_qr_result, null)
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        val qrDialog = dialog.create()
        val tvScanResult = dialogView.findViewById<View>(R.id.tvScanResult) as TextView
        tvScanResult.text = result.text
        // Web URLs in the scanned text become clickable links.
        Linkify.addLinks(tvScanResult, Linkify.WEB_URLS)

        dialogView.findViewById<View>(R.id.frameCopyResult).setOnClickListener(
            QrCopyClickListener(activity, result, qrDialog),
        )
        dialogView.findViewById<View>(R.id.frameCancelResult).setOnClickListener(
            PathClickListener(activity, qrDialog, 0),
        )
        qrDialog.show()
    }

    // Export a subset of the selected documents.
    override fun d(emitter: ql.b_2.a_2) {
        val activity = target as DocumentsMultiSelectActivity
        val selectedIds = activity.adapter.selectedIds
        val exportIds = ArrayList<Long>()
        // Export order follows `activity.documents`, not the order in which items were selected.
        for (doc in activity.documents) {
            if (selectedIds.contains(doc.id)) {
                exportIds.add(doc.id)
            }
        }
        for (docId in exportIds) {
            // Ids with no stored document are skipped without an emission.
            val document = PageStore.getDocument(docId) ?: continue
            val fileName = document.name + ".pdf"
            try {
                // Files go to the public Documents/PDFScanner folder, which is created if missing.
                // A document whose name is already used there overwrites the existing file.
                val folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/PDFScanner/"
                val dir = File(folderPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val pdfFile = File(folderPath, fileName)
                val outputStream = FileOutputStream(pdfFile)
                val pdfDocument = le.j_2()
                re.x2_2.y(pdfDocument, outputStream)
                pdfDocument.a()
                for (pageId in document.pageIds) {
                    val pageFilePath = App.instance.applicationContext.filesDir.toString() +
                        "/" + document.id.toString() + "_" + pageId + "_modified_image.jpeg"
                    val image = le.q_2.u(pageFilePath)
                    // The smaller of the two quotients is taken, so the tighter of the two limits
                    // sets the factor, which is then multiplied by 100 before it is passed to
                    // `image.z`.
                    val scale = minOf(
                        (pdfDocument.e.c() - pdfDocument.h - pdfDocument.i) / image.c(),
                        (pdfDocument.e.i() - pdfDocument.f - pdfDocument.g) / image.i(),
                    ) * 100f
                    image.z(scale)
                    val pageSize = le.e0_2.b
                    // Each offset is half the difference between the page value and the image
                    // value.
                    image.z = (pageSize.i() - image.D) / 2f
                    image.A = (pageSize.c() - image.E) / 2f
                    image.y = 1
                    pdfDocument.b()
                    pdfDocument.e(image)
                }
                pdfDocument.close()
                outputStream.close()
                // Each document is emitted as soon as it is written. An IOException or le.k for
                // one document is logged, and the loop moves on to the next id.
                emitter.e(pdfFile)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: le.k) {
                e.printStackTrace()
            }
        }
    }

    override fun e(provider: jc.b_2) {
        val activity = target as ob.a_2
        val logger = pb.e_2.a
        logger.b("AnalyticsConnector now available.")
        val apiClient = provider.get() as jb.a_2
        val bridge = AnalyticsEventLogger(19, apiClient)
        val listenerHolder = ob.b_2()

        // The "clx" name is tried first and "crash" only if that fails. Level 3 is Log.DEBUG.
        var firebaseListener: jb.b_2? = apiClient.d("clx", listenerHolder)
        if (firebaseListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            firebaseListener = apiClient.d("crash", listenerHolder)
            if (firebaseListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. " + "For improved performance and compatibility with Crashlytics, " + "please update to the latest version.", null)
            }
        }

        if (firebaseListener != null) {
            logger.b("Registered Firebase Analytics listener.")
            val info = a8.i_2()
            val queue = w40(bridge, TimeUnit.MILLISECONDS)
            // Holding the target's lock, every buffered event in `c` is passed to the new `info`
            // object. Both `listenerHolder` and `target` then receive the same `info` and `queue`.
            synchronized(activity) {
                val pending = activity.c as ArrayList<rb.a_2>
                for (event in pending) {
                    info.a(event)
                }
                listenerHolder.b = info
                listenerHolder.a = queue
                activity.b = info
                activity.a = queue
            }
        } else {
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun execute(): Any? {
        // Returns whatever `r()` returns on the target.
        return (target as l7.d_2).r()
    }

    override fun onAdClosed() {
        // Kind 3 opens the camera through DoneActivity's launcher, kind 4 closes the share screen,
        // and kind 5 opens the language settings. Any other kind expects a DocumentListAdapter and
        // starts PagesActivity from its activity.
        when (kind) {
            3 -> {
                val activity = target as DoneActivity
                activity.fileLauncher.launch(Intent(activity, CameraViewActivity::class.java))
            }
            4 -> (target as SaveAndShareActivity).finish()
            5 -> {
                val activity = target as SettingActivity
                activity.startActivity(Intent(activity, SettingLanguageActivity::class.java))
            }
            else -> {
                val activity = target as DocumentListAdapter
                activity.activity.startActivity(Intent(activity.activity, PagesActivity::class.java))
            }
        }
    }
}
