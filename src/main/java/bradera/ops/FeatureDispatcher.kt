/*
 * Combines several unrelated callback interfaces in one class whose behaviour depends on the kind
 * given at construction. accept logs throwables under a tag chosen by kind, and isValid and check
 * enforce per-kind value and list rules. subscribe exports the current document's page images as a
 * PDF to the public Documents folder and emits the file. The other overrides each do one thing:
 * failures are ignored, isEnabled returns true, load throws, and apply reports whether a cursor
 * has rows. The companion object holds stateless string and item helpers.
 */
package bradera.ops

import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.util.Log
import app.document.Document
import app.internal.ResultProvider
import checks.EventCallback
import checks.ListCheck
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.facebook.internal.j_2
import com.google.android.gms.internal.ads.fc_2
import com.google.firebase.FirebaseCommonRegistrar
import consumers.ErrorListener
import failures.FailureHandler
import info.ValueExtractor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import lists.ListUtils
import loading.LoadReference
import monitoring.EventMonitor
import observables.Observable
import patches.PatchLoader
import pdf.PageSizes
import pdf.PdfDocument2
import pdf.PdfException
import pdf.PdfImage
import placement.DataPlacement
import safety.CrashGuard
import sources.ProgressListener
import tasks.Task
import toggles.Toggle
import writer.PdfWriter
import writer.TextItem

class FeatureDispatcher(@JvmField val kind: Int) : EventCallback, ListCheck, ErrorListener,
    ProgressListener, ResultProvider, j_2.a_2, ValueExtractor, PatchLoader.Source, Toggle.Check, Task.Listener,
    FailureHandler {
    /**
     * Every branch casts e to Throwable. Kind 15 logs at debug level with the
     * CapturedImagesActivity class name as its tag, while 16 and all other kinds log errors under
     * TAG.
     */
    override fun accept(e: Any) {
        when (kind) {
            15 -> {
                Log.d(
                    CapturedImagesActivity::class.java.name,
                    "onClick: " + (e as Throwable).message
                )
            }

            16 -> {
                Log.e(
                    "TAG",
                    (e as Throwable).message.toString()
                )
            }

            else -> Log.e("TAG", (e as Throwable).message.toString())
        }
    }

    override fun onFailure(e: Exception?) {
        // Failures are ignored.
    }

    override fun isEnabled(): Boolean {
        return true
    }


    /**
     * Requires App.currentDocument to be set, or the !! throws before any file is touched. One
     * page is written per page id, in list order; on IOException or PdfException, the stack trace
     * is printed and the error is passed to onError.
     */
    override fun subscribe(eventEmitter: Observable.Emitter) {
        // File name based on the document name
        val document: Document = App.currentDocument!!
        val pdfFileName = buildString {
            append(document.name)
            append(".pdf")
        }
        try {
            // Generate the PDF file path in Documents folder
            val pdfPath = buildString {
                append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS))
                append("/PDFScanner/")
            }

            // Create the output folder if it doesn't exist
            val documentsFolder = File(pdfPath)
            if (!documentsFolder.exists()) {
                documentsFolder.mkdirs()
            }

            // The name comes only from document.name, so an existing export with the same name is
            // replaced.
            val pdfFile = File(pdfPath, pdfFileName)

            val out = FileOutputStream(pdfFile)

            val pdfDocument = PdfDocument2()
            PdfWriter.create(pdfDocument, out)

            // Open the PdfDocument2 instance
            pdfDocument.open()

            // Add pages to the document
            val pageIdsList: List<Long> = document.pageIds
            for (imageUri in pageIdsList) {
                // Load the page image from the app's files folder
                val imagePath = App.instance
                    .applicationContext
                    .filesDir.toString() + "/" + document.id + "_" + imageUri
                // The path joins filesDir, document id and page id with underscores before the
                // suffix; for example, document 7 and page 12 give
                // <filesDir>/7_12_modified_image.jpeg.
                val originalImage: PdfImage = PdfImage.fromPath("${imagePath}_modified_image.jpeg")

                // Calculate the scale factors
                val heightFactor = ((pdfDocument.pageSize.height() - pdfDocument.marginTop - pdfDocument.marginBottom)
                        / originalImage.height())
                val widthFactor = ((pdfDocument.pageSize.width() - pdfDocument.marginLeft - pdfDocument.marginRight)
                        / originalImage.width())
                // The smaller factor keeps the whole image inside the margins: with a usable area
                // of 500 by 800 and a 1000 by 1000 image, the factors are 0.5 and 0.8, so the
                // image is drawn at 50 percent.
                val scale = min(heightFactor, widthFactor)

                // Scale the image
                originalImage.scalePercent(scale * 100)

                // Get the page size
                val pageSize = PageSizes.DEFAULT

                // Calculate the translation values to center the image on the page
                val xTranslation = (pageSize.width() - originalImage.scaledWidth) / 2
                // Centering uses PageSizes.DEFAULT and ignores the margins; with a height of 842
                // and a scaled height of 742, yTranslation is 50.
                val yTranslation = (pageSize.height() - originalImage.scaledHeight) / 2

                // Center the image on the page
                originalImage.absoluteX = (xTranslation)
                originalImage.absoluteY = (yTranslation)
                originalImage.alignment = 1

                pdfDocument.newPage()
                pdfDocument.add(originalImage)
            }

            // Close the PdfDocument2 instance
            pdfDocument.close()

            // Close the output stream
            out.close()

            // Emit the saved PDF file
            eventEmitter.onNext(pdfFile)
        } catch (e: IOException) {
            e.printStackTrace()
            eventEmitter.onError(e)
        } catch (p: PdfException) {
            p.printStackTrace()
            eventEmitter.onError(p)
        }
    }

    /**
     * Every call throws AssertionError; no LoadReference is ever returned.
     */
    override fun load(): LoadReference {
        throw AssertionError(
            "To load patch you must provide implementation of DivDownloader to your DivConfiguration. "
        )
    }

    override fun apply(t: Any): Any {
        // Returns a boxed Boolean: true when the cursor has one or more rows and false when it is
        // empty. The cursor is neither moved nor closed here.
        return ((t as Cursor).count > 0)
    }

    /**
     * Kinds 4, 6 and 11 expect a Double within 0.0 to 1.0 inclusive, and every other kind expects
     * a Long of zero or more, so 0 passes and -1 fails. Passing the other numeric type throws
     * ClassCastException.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            1 -> value as Long >= 0
            2 -> value as Long >= 0
            3 -> value as Long >= 0
            4 -> (value as Double) in 0.0..1.0
            5 -> value as Long >= 0
            6 -> (value as Double) in 0.0..1.0
            7 -> value as Long >= 0
            11 -> (value as Double) in 0.0..1.0
            12 -> value as Long >= 0
            13 -> value as Long >= 0
            else -> value as Long >= 0
        }
    }

    /**
     * All kinds, including 8 and 9, require at least one element, so an empty list fails whatever
     * the kind.
     */
    override fun check(value: MutableList<*>): Boolean {
        return when (kind) {
            8 -> value.size >= 1
            9 -> value.size >= 1
            else -> value.size >= 1
        }
    }

    /**
     * Only when shouldSend is true and CrashGuard does not flag EventMonitor is the flag set and
     * start() called, with the flag set first; a throwable from either step goes to CrashGuard.
     */
    override fun g(shouldSend: Boolean) {
        if (shouldSend) {
            val appExperimentTrigger = EventMonitor.instance

            if (!CrashGuard.isCrashing(EventMonitor::class.java)) {
                try {
                    EventMonitor.enabled = true
                    appExperimentTrigger.start()
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(EventMonitor::class.java, th)
                }
            }
        }
    }

    /**
     * Returns an empty string when the package manager reports no installer for this app;
     * otherwise the installer name is passed through FirebaseCommonRegistrar.a.
     */
    override fun extract(context: Context): String {
        val installerPackage = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackage != null) FirebaseCommonRegistrar.a(installerPackage) else ""
    }

    companion object {
        @JvmStatic
        fun concatIntString(id: Int, f: String): String {
            // The id is appended after f, so f "page" with id 3 gives "page3".
            return "$f$id"
        }

        @JvmStatic
        fun buildKey(
            provider: String,
            category: String,
            action: String,
            originalScreenName: String
        ): TextItem {
            // Only the last item is returned
            TextItem(provider)
            TextItem(category)
            TextItem(action)
            return TextItem(originalScreenName)

        }

        @JvmStatic
        fun joinItems(
            event: fc_2,
            sender: String?,
            dataPlacement: DataPlacement,
            eventName: String?,
            value: MutableList<*>?
        ): Any? {
            // The result is whatever ListUtils.pickItem returns for value; event, sender,
            // dataPlacement and eventName do not affect it.
            return ListUtils.pickItem(value)  }
    }
}
