/*
 * Serves as a single callback object for many interfaces, each acting on the target given at
 * construction, with kind choosing the branch where one interface covers several cases. It
 * schedules stored event contexts, turns session events into UTF-8 JSON bytes, and copies task
 * outcomes into a completion source. It also saves or collects errors, closes ad-gated screens,
 * turns camera and gallery results into documents, and streams exported images or unprotected PDFs
 * to an emitter. Each method casts target on entry, so the target type must match the method and
 * kind that will be called.
 */
package app.listeners

import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Window

import androidx.activity.result.ActivityResult
import admediation.MediationCallback
import app.ads.AdManager
import app.ads.startActivityAfterAd
import analytics.Analytics
import com.admob.mobileads.YandexInterstitial
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.PermissionFragment
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.MoreToolsFragment
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity
import com.zenlavo.bradera.camscanner.PagesActivity2
import com.zenlavo.bradera.camscanner.PdfToolActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.common.InitializationListener
import errorcollect.ErrorCollector
import errorhandling.ErrorHandler
import errorreport.ErrorReport
import failures.FailureListener
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonObjectEncoder
import listsource.ListLoader
import app.document.Page
import pdfio.LoadedPdf
import pdfmemory.MemoryConfig
import reportstorage.ReportFiles
import rxcreate.CreateSource
import rxsource.ProgressListener
import scheduling.EventUploader
import sessionevents.SessionEvent
import sessionevents.SessionEvents
import sync.LockGuard
import tasks.CompletionSource
import tasks.TaskContinuation
import app.util.CameraSession
import app.util.DocumentExporter
import app.util.PageStore
import app.util.PermissionChecker

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.Random

/**
 * kind decides the branch in apply, onAdClosed, b and provideItems. The other overrides ignore it
 * and cast target to one fixed type.
 */
class TaskListener(
    val kind: Int,
    val target: Any
) : AdManager.OnAdClosedListener, ProgressListener, g.b_2, ListLoader.ListProvider,
    FunctionWithThrowable<Any?, Any?>, LockGuard.CriticalSection, InitializationListener, ErrorHandler,
    TaskContinuation, FailureListener, com.facebook.internal.j_2.a_2 {

    /**
     * Schedules every active context from the event store, passing 1 each time. An empty result
     * schedules nothing, and a null result throws at the !!.
     */
    override fun execute(): Any? {
        val a = target as EventUploader
        val columns = a.eventStore.loadActiveContexts()
        for (key in columns!!) {
            a.scheduler.schedule(key, 1)
        }
        return null
    }

    /**
     * kind 8 hands target and the LocationManager to a static helper. Every other kind treats the
     * input as a SessionEvent and encodes it.
     */
    override fun apply(p0: Any?): Any? {
        when (kind) {
            8 -> {
                return io.appmetrica.analytics.location.impl.r_2.a(
                    target as io.appmetrica.analytics.location.impl.r_2,
                    p0 as LocationManager
                )
            }
            else -> {
                val event = p0 as SessionEvent
                val encoderHolder = SessionEvents.ENCODER
                // The JSON encoder is built from the object encoders, value encoders, fallback and
                // null-skipping setting held in SessionEvents.ENCODER's config, and it writes into
                // this StringWriter.
                val writer = StringWriter()
                try {
                    val config = encoderHolder.config as JsonEncoderConfig
                    val encoder = JsonObjectEncoder(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoder.add(event)
                    encoder.finish()
                    // Flushing pushes any JSON still buffered in the encoder's writer into the
                    // StringWriter before toString reads it.
                    encoder.jsonWriter.flush()
                } catch (e: IOException) {
                    // a StringWriter does not fail; whatever was written is used
                }
                val s = writer.toString()
                Log.d("EventGDTLogger", "Session Event: " + s)
                // Returns the JSON text as UTF-8 bytes; the debug log line shows the same text.
                return s.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Copies a finished task's outcome into the completion source: its result on success, or its
     * exception on failure. A failed task with a null exception leaves the source untouched, and a
     * null task throws at the !!.
     */
    override fun then(task: Task<*>?): Any? {
        val a = target as CompletionSource
        if (task!!.isSuccessful) {
            a.setResult(task.result)
        } else if (task.exception != null) {
            a.setException(task.exception!!)
        }
        return null
    }

    /**
     * Only when the flag is true is the target string parsed as a report. The report is saved
     * under its own file name only when both its message and timestamp are present.
     */
    override fun g(isForeground: Boolean) {
        val a = target as String
        if (isForeground) {
            try {
                val report = ErrorReport(a)
                if (report.message != null && report.timestamp != null) {
                    ReportFiles.save(report.fileName, report.toString())
                }
            } catch (e: Exception) {
                // an unreadable report is skipped
            }
        }
    }

    /**
     * Failures go through handleError, so they are recorded and forwarded the same way as directly
     * reported errors.
     */
    override fun onFailure(p0: Exception) {
        handleError(p0)
    }

    /**
     * The error is added to the collector's list before being forwarded to the parent's handler,
     * so it stays recorded even if the forwarding call throws.
     */
    override fun handleError(error: Exception) {
        val a = target as ErrorCollector
        a.errors.add(error);
        a.parent.errorHandler().handleError(error)
    }

    /**
     * kind 0 launches the permission screen through the fragment's camera launcher. kind 5, kind
     * 11 and every other value each finish their own activity.
     */
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val a = target as AllDocsFragment
                a.cameraLauncher.launch(Intent(a.parentActivity, NewPermissionActivity::class.java))
            }
            5 -> {
                val a = target as PdfToolActivity
                a.finish()
            }
            11 -> {
                val a = target as SignatureViewerActivity
                a.finish()
            }
            else -> {
                val a = target as DrawSignatureActivity
                a.finish()
            }
        }
    }

    override fun onInitializationCompleted() {
        val a = target as MediationCallback
        YandexInterstitial.b(a)
    }

    /**
     * Returns the target list itself, not a copy, so the loader sees any later changes made to it.
     */
    override fun getList(): List<*> {
       return target as List<*>
    }

    /**
     * kind 2 handles the tools screen: result code 3000 builds a document from camera captures,
     * and 2000 imports from the gallery. Any other kind only invokes the permission fragment's
     * callback, and only when storage permission is held.
     */
    override fun b(result: Any?) {
        val result1 = result as ActivityResult
        when (kind) {
            2 -> {
                val a = target as MoreToolsFragment
                if (result1.resultCode == 3000 && result1.data != null) {

                    var nameFile: String? = result1.data!!.getStringExtra("key_name_file_edit")
                    // Without a supplied name, one is built from the current time using the
                    // pattern yyyy-MM-dd hh.mm.ss.SSS, where hh is the 12-hour clock hour.
                    if (nameFile == null) {
                        nameFile = "New Doc " + SimpleDateFormat(
                            "yyyy-MM-dd hh.mm.ss.SSS",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().getTime())
                        val random = Random()
                        // append random numbers until the name is not used by another document
                        while (true) {
                            // Each pass scans every item. On a clash, random.nextInt() is appended
                            // to the current name, so the name grows with each clash; nextInt can
                            // be negative, so a suffix such as -4821 is possible.
                            var hasReconciledEntry = false
                            for (document in a.items) {
                                if (document!!.name == nameFile) {
                                    hasReconciledEntry = true
                                }
                            }
                            nameFile = if (hasReconciledEntry) {
                                "" + nameFile + random.nextInt()
                            } else {
                                break
                            }
                        }
                    }
                    // The new document gets one page per entry in CameraSession.capturedPages, in
                    // that collection's iteration order, keeping each entry's rotation and crop
                    // points.
                    val document = PageStore.createDocument(nameFile!!)
                    for (image in CameraSession.capturedPages) {
                        PageStore.addPage(document, image.bitmap, image.rotation, image.cropPoints)
                    }
                    // The document is stored in App.currentDocument before the done screen starts
                    // with key_scan_docs set to true.
                    App.currentDocument = document
                    Analytics.logEvent(MoreToolsFragment.TAG, "take_picture_from_camera")
                    a.requireActivity().startActivityAfterAd(
                        Intent(
                            a.requireActivity(),
                            DoneActivity::class.java
                        ).putExtra("key_scan_docs", true)
                    )
                }
                if (result1.resultCode == 2000 && result1.data != null) {
                    Analytics.logEvent(MoreToolsFragment.TAG, "import_picture_gallery")
                    // A processing dialog with no title that cannot be cancelled stays up while
                    // the gallery task runs. MultiPurposeCallback, built with kind 2, receives
                    // both the dialog and the fragment.
                    val dialog = Dialog(a.requireActivity())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_processing)
                    dialog.setCancelable(false)
                    dialog.show()

                    App.ProcessGalleryTask(
                        a.requireActivity(),
                        result1.data!!,
                        a.requireActivity().contentResolver,
                        MultiPurposeCallback(
                            a,
                            2,
                            dialog
                        )
                    ).execute()
                }
            }

            else -> {
                val a = target as PermissionFragment
                if (PermissionChecker.hasStoragePermission(a.requireActivity())) {
                    a.callback.onPermissionAction()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun provideItems(emitter: CreateSource.Emitter) {
        when (kind) {
            1 -> {
                val a = target as DocumentsMultiSelectActivity
                // Ids with no stored document are skipped. An IOException or OutOfMemoryError is
                // passed to onError, the loop then moves on to the next id, and onComplete still
                // runs afterwards.
                for (i in a.adapter!!.selectedIds as HashSet<Long>) {
                    val document = PageStore.findDocument(i)
                    if (document != null) {
                        val name = document.name + "_longImage.jpeg"
                        try {
                            val out: OutputStream
                            // On Android 10 and newer the image is inserted through MediaStore
                            // under Pictures/PictureScanner. Older versions write directly into
                            // the public Pictures/PictureScanner folder, creating it first if it
                            // is missing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val relativeLocation: String =
                                    Environment.DIRECTORY_PICTURES + "/PictureScanner/"
                                val contentResolver: ContentResolver = a.contentResolver
                                val contentValues = ContentValues()
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                                contentValues.put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    relativeLocation
                                )
                                val imageUri = contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                                )
                                out = contentResolver.openOutputStream(Objects.requireNonNull(imageUri)!!)!!
                            } else {
                                val file: File
                                val imagesDir = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ).toString() + "/PictureScanner/"
                                file = File(imagesDir)
                                if (!file.exists()) {
                                    file.mkdirs()
                                }
                                val image = File(imagesDir, name)

                                out = FileOutputStream(image)
                            }

                            DocumentExporter.writeLongImage(document, out)
                            // The stream is closed only after writeLongImage returns; if it
                            // throws, the catch clauses skip this close.
                            Objects.requireNonNull<OutputStream>(out).close()

                            // one item per saved image
                            emitter.onNext(emitter)
                        } catch (e: IOException) {
                            emitter.onError(e)
                        } catch (e: OutOfMemoryError) {
                            emitter.onError(e)
                        }
                    }
                }
                emitter.onComplete()

            }
            3 -> {
                val a = target as OrganizeMergePDFActivity
                var i = 0
                // Each selected entry's key is the file path, and its value is passed to the
                // loader along with it. Loading keeps the whole file in main memory.
                while (i < a.selectedFiles.size) {
                    try {
                        val file = LoadedPdf.load(
                            File(a.selectedFiles[i].key),
                            a.selectedFiles[i].value,
                            MemoryConfig.mainMemoryOnly()
                        )
                        val out = ByteArrayOutputStream()
                        // Clearing security before save writes an unprotected copy into a separate
                        // in-memory stream per file. A file that fails to load or save is only
                        // logged and left out of the emitted items.
                        file.removeSecurity = true
                        file.save(out)
                        file.close()
                        emitter.onNext(out)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    i++
                }
                emitter.onComplete()
            }
            else -> {
                val a = target as PagesActivity2
                // Uses the page currently shown in the pager. The source is named by document id
                // and page id, while the saved copy uses the document name. For example, document
                // 4 named Receipt with page 9 reads 4_9_modified_image.jpeg and saves
                // Receipt_9_modified_image.jpeg.
                val pageItem = a.pages!![a.viewPager!!.currentItem] as Page
                val lastName =
                    pageItem.documentId.toString() + "_" + pageItem.id.toString() + "_modified_image.jpeg"
                val nameFile =
                    a.document!!.name + "_" + pageItem.id.toString() + "_modified_image.jpeg"
                val listAdapterTarget = File(App.instance.applicationContext.filesDir, lastName)
                val round: Bitmap
                try {
                    round = BitmapFactory.decodeStream(FileInputStream(listAdapterTarget))
                    val out: OutputStream
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val relativeLocation: String =
                            Environment.DIRECTORY_PICTURES + "/PictureScanner/"

                        val contentResolver: ContentResolver = a.contentResolver
                        val contentValues = ContentValues()
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, nameFile)
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                        val imageUri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                        )
                        out = contentResolver.openOutputStream(Objects.requireNonNull(imageUri)!!)!!
                    } else {
                        val imagesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PictureScanner/"
                        val file = File(imagesDir)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val image = File(imagesDir, nameFile)

                        out = FileOutputStream(image)
                    }
                    // The decoded bitmap is re-encoded as JPEG at quality 90 into whichever stream
                    // the branch above opened.
                    round.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    Objects.requireNonNull<OutputStream>(out).close()

                    // One item is emitted after a successful save. An IOException is only logged,
                    // and nothing is emitted in that case.
                    emitter.onNext(emitter)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
