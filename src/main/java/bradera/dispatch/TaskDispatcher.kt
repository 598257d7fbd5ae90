/*
 * Bundles many unrelated callback interfaces into one class whose behaviour is chosen by the
 * integer kind passed at construction. accept logs or forwards its argument depending on kind, and
 * isValid and check apply per-kind numeric and list-size rules. subscribe renders the current
 * document's page images into a PDF in the public Documents folder and hands the file to the
 * emitter. The companion object holds stateless helpers for string concatenation, reading a JSON
 * type field and filling a map. Apart from the fixed kind, the only state read is the
 * application-wide current document used by subscribe.
 */
package bradera.dispatch

import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.document.Document
import app.listeners.DispatchCallback
import app.listeners.MultiTargetListener
import checks.EventCallback
import checks.ListCheck
import com.zenlavo.bradera.camscanner.App
import com.facebook.internal.j_2
import com.yandex.mobile.ads.impl.js
import com.yandex.mobile.ads.impl.ju1
import consumers.ErrorListener
import errors.ParsingErrors
import holders.HolderFactory
import holders.ItemAdapter
import holders.ItemHolder
import io.appmetrica.analytics.impl.Rn
import io.appmetrica.analytics.impl.Un
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import kotlin.math.min
import observables.Observable
import org.json.JSONException
import org.json.JSONObject
import parsing.ParsingContext
import parsing.ValueParser
import pdf.PageSizes
import pdf.PdfDocument2
import pdf.PdfException
import pdf.PdfImage
import safety.CrashGuard
import bradera.ops.JsonReader
import sources.ProgressListener
import switches.FeatureSwitch
import values.ParsedValue
import writer.PdfWriter

/**
 * kind is fixed for the life of the instance and picks the branch taken in accept, isValid and
 * check; a kind not listed in a method falls through to that method's else branch.
 */
class TaskDispatcher(@JvmField val kind: Int) : EventCallback, ListCheck, ErrorListener,
    ProgressListener, HolderFactory, j_2.a_2, js, Un, com.google.android.gms.tasks.OnFailureListener {
    /**
     * Play services failures are routed through accept, so the log tag depends on kind: kinds 17
     * and 18 log under TAG, and kinds other than 17, 18 and 19 log under the SelectPDFActivity
     * tag.
     */
    override fun onFailure(e: Exception) = accept(e)

    override fun a(json: JSONObject?, override: JSONObject?): JSONObject {
        return Rn.a(json, override)
    }

    /**
     * The logging branches cast e to Throwable, so a non-Throwable argument there throws
     * ClassCastException; message.toString() turns a null message into the text null instead of
     * failing.
     */
    override fun accept(e: Any) {
        when (kind) {
            17 -> {
                Log.e(
                    "TAG",
                    (e as Throwable).message.toString()
                )
            }

            18 -> {
                Log.e(
                    "TAG",
                    (e as Throwable).message.toString()
                )
            }

            // ImportFileActivity's page import: each rendered PDF page becomes a page of the session.
            19 -> app.util.CameraSession.addImage(e as android.graphics.Bitmap, e)

            else -> Log.e(
                "SelectPDFActivity",
                (e as Throwable).message.toString()
            )
        }
    }

    /**
     * Nothing happens unless shouldSend is true, and even then the switch is set only while
     * CrashGuard does not report FeatureSwitch as crashing; a throwable from the set call goes to
     * CrashGuard instead of propagating.
     */
    override fun g(shouldSend: Boolean) {
        if (shouldSend) {
            val appGuardianExperimentGetter = FeatureSwitch.enabled

            if (!CrashGuard.isCrashing(FeatureSwitch::class.java)) {
                try {
                    appGuardianExperimentGetter.set(true)
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(FeatureSwitch::class.java, th)
                }
            }
        }
    }

    override fun onInitializationCompleted() {
        ju1.b()
    }

    /**
     * Requires App.currentDocument to be set, since the !! throws NullPointerException before any
     * file work. Only IOException and PdfException are caught here, so any other exception escapes
     * to the caller.
     */
    override fun subscribe(eventEmitter: Observable.Emitter) {
        // File name based on the document name
        val document: Document = App.currentDocument!!
        // The name comes only from document.name, so two documents with the same name write to the
        // same file and a later export replaces the earlier one.
        val pdfFileName = buildString {
            append(document.name)
            append(".pdf")
        }
        // Declared outside the try so the catch blocks can delete a partly written file; it stays
        // null if the failure happens before the path is built.
        var pdfFile: File? = null
        try {
            // Generate the PDF file path in Documents folder
            val pdfPath = buildString {
                append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS))
                append("/PDFScanner/")
            }

            // Create the output folder if it doesn't exist
            val documentsFolder = File(pdfPath)
            if (!documentsFolder.exists()) {
                // The result of mkdirs is not checked; if the folder still does not exist, the
                // FileOutputStream constructor throws FileNotFoundException, an IOException that
                // the catch below handles.
                documentsFolder.mkdirs()
            }

            pdfFile = File(pdfPath, pdfFileName)

            val out = FileOutputStream(pdfFile)

            val pdfDocument = PdfDocument2()
            PdfWriter.create(pdfDocument, out)

            // Open the PdfDocument2 instance
            pdfDocument.open()

            // Add pages to the document
            val pageIdsList: List<Long> = document.pageIds
            // Pages are added in the order of pageIds, one PDF page per id, each read from
            // <filesDir>/<documentId>_<pageId>_modified_image.jpeg.
            for (imageUri in pageIdsList) {
                // Load the page image from the app's files folder
                val imagePath =
                    App.instance
                        .applicationContext
                        .filesDir.toString() + "/" + document.id + "_" + imageUri + "_modified_image.jpeg"

                val image: PdfImage = PdfImage.fromPath(imagePath)

                // Calculate the scale factors
                val heightFactor =
                    ((pdfDocument.pageSize.height() - pdfDocument.marginTop - pdfDocument.marginBottom) / image.height())
                val widthFactor =
                    ((pdfDocument.pageSize.width() - pdfDocument.marginLeft - pdfDocument.marginRight) / image.width())
                // Taking the smaller factor keeps the whole image inside the margins at its own
                // aspect ratio: with a usable area of 523 by 770 and an image of 1046 by 1000,
                // widthFactor is 0.5 and heightFactor 0.77, so scale is 0.5. A small image gets a
                // factor above 1 and is enlarged.
                val scale = min(heightFactor.toDouble(), widthFactor.toDouble()).toFloat()

                // Scale the image
                image.scalePercent(scale * 100)

                // Get the page size
                val pageSize = PageSizes.DEFAULT

                // Calculate the translation values to center the image on the page
                val xTranslation = (pageSize.width() - image.scaledWidth) / 2
                // With a page width of 595 and a scaled width of 523, xTranslation is (595 - 523)
                // / 2 = 36.
                val yTranslation = (pageSize.height() - image.scaledHeight) / 2

                // Center the image on the page
                image.absoluteX = (xTranslation)
                image.absoluteY = (yTranslation)
                image.alignment = 1

                // newPage comes before add, so each image starts its own page.
                pdfDocument.newPage()
                pdfDocument.add(image)
            }

            // Close the PdfDocument2 instance
            pdfDocument.close()

            // Close the output stream
            out.close()

            // Emit the saved PDF file
            eventEmitter.onNext(pdfFile)
        } catch (e: IOException) {
            e.printStackTrace()
            // Removes the partly written file so a failed export does not leave a truncated PDF;
            // when pdfFile is still null, nothing is deleted.
            pdfFile?.delete()
            eventEmitter.onError(e)
        } catch (p: PdfException) {
            p.printStackTrace()
            pdfFile?.delete()
            eventEmitter.onError(p)
        }
    }

    /**
     * Each call builds a new ItemHolder and passes all three arguments unchanged; nothing is
     * cached.
     */
    override fun create(
        parent: ViewGroup?,
        activityCallback: DispatchCallback?,
        divKitLogListener: MultiTargetListener?
    ): ItemAdapter.Holder {
        return ItemHolder(parent, activityCallback, divKitLogListener)
    }

    /**
     * The cast depends on kind: kinds 2, 5, 6 and 8 need a Double and every other kind a Long, or
     * a ClassCastException is thrown. Kinds 2 and 5 accept 0 to 1 inclusive, 6 only positive
     * values, 3, 8, 9, 10 and 12 zero or more, and 11 and unlisted kinds only values above zero;
     * for example, kind 6 rejects 0.0 while kind 8 accepts it.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            2 -> (value as Double) >= 0 && value <= 1
            3 -> value as Long >= 0
            5 -> (value as Double) >= 0 && value <= 1
            6 -> (value as Double) > 0
            8 -> (value as Double) >= 0
            9 -> value as Long >= 0
            10 -> value as Long >= 0
            11 -> value as Long > 0
            12 -> value as Long >= 0
            else -> value as Long > 0
        }
    }

    /**
     * Every kind, including 4 and 7, accepts a list only when it holds at least one element, so an
     * empty list is rejected whatever the kind.
     */
    override fun check(value: MutableList<*>): Boolean {
        return when (kind) {
            4 -> value.size >= 1
            7 -> value.size >= 1
            else -> value.size >= 1
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun <R, T> parseValue(
            dispatchResList: ValueParser<R, T>,
            context: ParsingContext<R>,
            value: Any?
        ): ParsedValue<T>? {
            // The parser gets the context and value unchanged, and a JSONException from it
            // propagates to the caller.
            return dispatchResList.parse(context, value)
        }

        @JvmStatic
        fun computeSize(rich: Int, tags: Int, ratingsCount: Int, ratingList: Int): Int {
            // This is plain Int addition, so very large inputs wrap around instead of failing.
            return androidx.datastore.preferences.protobuf.k.I0(rich) + tags + ratingsCount + ratingList
        }

        @JvmStatic
        fun concatWithFragment(prefix: String, target: Fragment?, suffix: String?): String {
            // String templates render a null target or suffix as the text null, and the fragment
            // through its toString().
            return "$prefix$target$suffix"
        }

        @JvmStatic
        fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String {
            // Any null argument appears as the text null in the result.
            return "$first$second$third$fourth"
        }

        @JvmStatic
        fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String {
            return "$first$second$third$fourth$fifth"
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String?, second: String?): String {
            // Appends to the caller's builder, so the builder keeps the added text and the result
            // also includes whatever it already held.
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun readType(
            env: ParsingContext<*>,
            envName: String?,
            json: JSONObject,
            jsonName: String?,
            data: JSONObject?
        ): String {
            // Only the "type" entry of data is read; a missing value raises missingValue before
            // any cast is tried.
            val value = JsonReader.opt("type", data) ?: throw ParsingErrors.missingValue("type", data)
            try {
                // A non-String value, such as a number, fails this cast and is reported through
                // invalidType.
                return value as String
            } catch (e: ClassCastException) {
                throw ParsingErrors.invalidType(data, "type", value)
            } catch (e: Exception) {
                throw ParsingErrors.invalidValue(data, "type", value, e)
            }
        }

        @JvmStatic
        fun putTwo(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // If firstKey equals secondKey, the second value overwrites the first; null keys are
            // allowed because HashMap accepts one null key.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }
    }
}
