/*
 * Implements nine callback interfaces in one class. Each method casts the two constructor values,
 * host and payload, to the types that method expects, so an instance only works through the
 * interface it was created for. Each method reads both values and performs one hand-off: scanning
 * a file and opening the PDF picker, filling a file task, loading events, running a cursor query,
 * starting an activity for a result, showing an ad, or sharing selected documents. A wrong pairing
 * shows up as a ClassCastException when the callback fires, not at construction.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri

import androidx.core.content.FileProvider

import app.ads.AdManager
import app.util.DocumentExporter
import app.util.PageStore
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.FileOptionsDialog
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.yandex.mobile.ads.impl.hy
import com.yandex.mobile.ads.impl.p32
import com.yandex.mobile.ads.impl.sq0
import com.yandex.mobile.ads.impl.vz
import com.yandex.mobile.ads.impl.zc_2
import android.database.sqlite.SQLiteDatabase
import events.EventKey
import events.EventKeyImpl
import files.FileSource
import files.FileTask
import functions.CursorFunction
import pdf.PdfException
import upload.Uploader

import java.io.File
import java.io.IOException
import java.util.ArrayList

/** Shared callback; what [host] and [payload] hold depends on which interface method is invoked. */
class MultiCallback(val host: Any, val payload: Any) : FileOptionsDialog.OptionListener, callbacks.ErrorListener, AdManager.OnAdClosedListener, callbacks.CompletionListener, sq0.a_2,
    vz.g_2.a_2, loader.FileLoader.Callback, sync.SyncGuard.CriticalSection, providers.Provider {
    override fun a(
        i: Int,
        p: p32,
        ints: IntArray
    ): List<*> {
        return vz.j(host as vz.c_2, payload as String, i, p, ints)
    }

    override fun accept(item: Any) {
        var activity = host as DoneActivity
        // The file is registered with the media scanner (no MIME type, no completion callback) so
        // other apps can see it. The dialog is then dismissed and SelectPDFActivity is opened.
        MediaScannerConnection.scanFile(
            activity,
            arrayOf((item as File).getAbsolutePath()),
            null,
            null
        )
        (payload as Dialog).dismiss()
        activity.startActivity(Intent(
            activity,
            SelectPDFActivity::class.java
        ))
    }

    override fun onFileLoaded(file: File) {
        var slave = host as FileTask.Slave
        // Source and file are set on the slave before onComplete runs, so the completion code sees
        // both; a null onComplete skips the run.
        slave.source = payload as FileSource
        slave.file = file
        slave.onComplete?.run()
    }

    override fun execute(): Any {
        // The payload is cast through EventKey down to EventKeyImpl, so an EventKey of any other
        // implementation throws here.
        return (host as Uploader).eventStore.loadEvents((payload as EventKey) as EventKeyImpl)
    }

    override fun get(): Any? {
        // Applies the cursor function to the database held in host and returns its result, which
        // may be null.
        return (payload as CursorFunction<SQLiteDatabase, Cursor?>).invoke(host as SQLiteDatabase)
    }

    override fun invoke(item: Any) {
        var list = payload as List<*>
        hy.g0(host as zc_2.a_2, list, item as zc_2)
    }

    override fun onAdClosed() {
        (host as DoneActivity).startActivityForResult(
            payload as Intent,
            1212
        )
    }

    override fun run() {
        var activity = host as ImportFileActivity
        (payload as Dialog).dismiss()
        // The dialog is dismissed before the interstitial appears. ResultCallback(4, activity)
        // continues the flow once the ad closes.
        AdManager.Holder.instance.showInterstitial(activity, ResultCallback(4, activity))
    }

    /**
     * Each option turns the selected document ids into content Uris and shares them all in one
     * ACTION_SEND_MULTIPLE intent. An id without a stored document contributes nothing.
     */
    override fun onOptionSelected(i: Int) {
        var activity = host as DocumentsMultiSelectActivity
        var list = payload as List<Long>
        when (i) {
            R.id.dialog_file_options_jpeg_button -> {
                val imageUris: ArrayList<Uri> = ArrayList()
                list.forEach { id ->
                    val pageStore = PageStore.getDocument(id)
                    pageStore?.let {
                        it.pageIds.forEach {j ->
                            val fileName = id.toString() + "_" + j + "_modified_image.jpeg"
                            val file = File(App.instance.applicationContext.filesDir, fileName)
                            // getUriForFile throws IllegalArgumentException if the file is outside
                            // the paths configured for that provider authority.
                            imageUris.add(
                                FileProvider.getUriForFile(
                                    App.instance.applicationContext,
                                    "com.zenlavo.bradera.camscanner.fileprovider",
                                    file
                                )
                            )
                        }
                    }
                }
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent.type = "image/jpeg"
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                // The read grant lets the receiving app open the content Uris.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(shareIntent)
            }

            R.id.dialog_file_options_long_image_button -> {
                val imageUris: ArrayList<Uri> = ArrayList()
                list.forEach {
                    val pageStore = PageStore.getDocument(it)
                    pageStore?.let {
                        // One long image per document. An IOException is printed and only that
                        // document is left out, so the rest are still shared; a null export result
                        // is skipped the same way.
                        try {
                            DocumentExporter.exportLongImage(pageStore)?.let {
                                imageUris.add(it)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent.type = "image/jpeg"
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(shareIntent)
            }

            R.id.dialog_file_options_pdf_button -> {
                val imageUris: ArrayList<Uri> = ArrayList()
                list.forEach {
                    val pageStore = PageStore.getDocument(it)
                    pageStore?.let {
                        // One PDF per document. Either a PdfException or an IOException drops only
                        // that document, and a null result adds nothing.
                        try {
                            DocumentExporter.exportPdf(pageStore)?.let {
                                imageUris.add(it)
                            }
                        } catch (e: PdfException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent.type = "application/pdf"
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(shareIntent)
            }

        }
    }
}
