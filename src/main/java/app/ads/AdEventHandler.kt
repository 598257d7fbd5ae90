/*
 * Bundles several unrelated callback implementations into one class, and the constructor argument
 * type picks the behavior in the methods that branch on it. It logs throwables and parses a JSON
 * object with name, importance and frames into ub.r_2. It also reports ad revenue to Adjust,
 * writes the current document's page images into a PDF and emits the file, validates values
 * against ranges, and runs Facebook SDK work when a flag is enabled. The companion holds stateless
 * helpers for font weights, state names and strings. Only accept, f and g read type; the other
 * overrides ignore it.
 */
package app.ads

import android.graphics.Typeface
import android.os.Environment
import android.util.JsonReader
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.zenlavo.bradera.camscanner.App
import com.google.android.gms.internal.ads.l92
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONArray
import re.t1_2
import re.v1_2
import re.w0_2
import re.x2_2
import bradera.dispatch.TaskDispatcher

/**
 * type is fixed at construction, so each instance serves only the branch its type selects, and
 * values matched by no branch fall to the else case.
 */
class AdEventHandler(private val type: Int) :
    q7.m_2,
    zj.n_2,
    il.d_2,
    ll.b_2,
    com.facebook.internal.j_2.a_2,
    vb.a_2.a_3 {

    companion object {
        /**
         * Maps a weight to one of the family's four faces: 300 gives light, 400 regular, 500
         * medium, and 600 or more bold; negative weights match no range and also get bold.
         */
        fun fontForWeight(family: ki.a_2, weight: Int): Typeface = when (weight) {
            in 0..349 -> family.light
            in 350..449 -> family.regular
            in 450..599 -> family.medium
            else -> family.bold
        }

        /**
         * Names states 1 to 4; any other value throws NullPointerException instead of returning a
         * default.
         */
        fun describeState(state: Int) = when (state) {
            1 -> "beginToRender"
            2 -> "definedByJavascript"
            3 -> "onePixel"
            4 -> "unspecified"
            else -> throw NullPointerException()
        }

        fun sumOfThree(x: Int, y: Int, z: Int) = l92.s(x) + y + z

        fun concatStrings(a: String, b: String, c: String) =
            StringBuilder(a).append(b).append(c).toString()

        /**
         * Wraps index in a v1_2 and registers listener with tracker through G.
         */
        fun subscribe(index: Int, tracker: w0_2, listener: t1_2) {
            tracker.G(listener, v1_2(index))
        }
    }

    override fun accept(obj: Any?) {
        // The cast throws ClassCastException for input that is not a Throwable; every type branch
        // then logs the message under the same tag.
        val t = obj as Throwable
        when (type) {
            15 -> {
                Log.e("TAG", t.message)
            }
            16 -> {
                Log.e("TAG", t.message)
            }
            else -> {
                Log.e("TAG", t.message)
            }
        }
    }

    @Throws(IOException::class)
    override fun b(reader: JsonReader): Any {
        // The three fields start null so that fields absent from the JSON can be detected after
        // the loop, and unknown keys are skipped so that their values don't break the token
        // stream.
        var name: String? = null
        var importance: Int? = null
        var frames: ub.c0_2<*>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val field = reader.nextName()
            when (field) {
                "frames" -> frames = vb.a_2.d(reader, t3.i_2())
                "name" -> name = reader.nextString().also { if (it == null) throw NullPointerException("Null name") }
                "importance" -> importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // missing collects a space-separated list of absent fields; with name absent and the other
        // two present, the error reads "Missing required properties: name".
        var missing = ""
        if (name == null) missing += " name"
        if (importance == null) missing += " importance"
        if (frames == null) missing = rc.e_2.a(missing, " frames")
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        // These non-null assertions hold because any null field would already have made missing
        // non-empty and thrown above.
        return ub.r_2(name!!, importance!!, frames!!)
    }

    override fun c(adValue: q7.g_2) {
        val code = adValue.b
        val rev = AdjustAdRevenue("admob_sdk")
        // adValue.c is divided by 1,000,000 as a Float, so 2500000 is reported as 2.5, in the
        // currency given by adValue.b.
        rev.setRevenue((adValue.c / 1000000.0f).toDouble(), code)
        Adjust.trackAdRevenue(rev)
    }

    /**
     * Writes every page image of App.currentDocument into Documents/PDFScanner/<name>.pdf. The
     * file is emitted only on success; an IOException or le.k is printed and emitted as the error.
     */
    override fun d(emitter: ql.b_2.a_2) {
        val doc = App.currentDocument!!
        // The PDF is named after the document plus .pdf, so a document named Scan gives Scan.pdf,
        // and FileOutputStream overwrites any existing file of that name.
        val pdfFileName = TaskDispatcher.appendTwo(StringBuilder(), doc.name, ".pdf")
        try {
            val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/PDFScanner/"
            val dir = File(dirPath)
            // mkdirs creates the PDFScanner folder and any missing parent the first time it is
            // needed.
            if (!dir.exists()) dir.mkdirs()
            val outFile = File(dirPath, pdfFileName)
            val streamOut = FileOutputStream(outFile)
            val pdfDoc = le.j_2()
            // x2_2.y ties pdfDoc to streamOut, and pdfDoc.a() runs before the first page is added.
            x2_2.y(pdfDoc, streamOut)
            pdfDoc.a()
            for (pageId in doc.pageIds) {
                val imageFileName = doc.id.toString() + "_" + pageId + "_modified_image.jpeg"
                val imageFilePath = App.instance.applicationContext.filesDir.toString() + "/" + imageFileName
                val img = le.q_2.u(imageFilePath)
                // Scale the image to fit the page inside its margins, then center it
                val ratio = Math.min((pdfDoc.e.c() - pdfDoc.h - pdfDoc.i) / img.c(), (pdfDoc.e.i() - pdfDoc.f - pdfDoc.g) / img.i())
                // ratio is the smaller of the two available-extent-to-image-extent quotients, so
                // the image fits both ways; an available 500 against an image extent of 1000 gives
                // 0.5, which is passed on as 50.
                img.z(ratio * 100.0f)
                val pageSize = le.e0_2.b
                // The offsets split the leftover space evenly: a page extent of 600 and a scaled
                // image extent of 500 give 50 on each side.
                val offsetX = (pageSize.i() - img.D) / 2.0f
                val offsetY = (pageSize.c() - img.E) / 2.0f
                img.z = offsetX
                img.A = offsetY
                img.y = 1
                pdfDoc.b()
                pdfDoc.e(img)
            }
            // Both the document and the stream are closed before outFile is emitted to the
            // subscriber.
            pdfDoc.close()
            streamOut.close()
            emitter.e(outFile)
        } catch (e: IOException) {
            e.printStackTrace()
            emitter.d(e)
        } catch (e: le.k) {
            e.printStackTrace()
            emitter.d(e)
        }
    }

    override fun f(obj: Any?): Boolean {
        when (type) {
            // Each type is a validator: most accept any non-negative Long, type 6 accepts only 0
            // to 360 inclusive (361 fails), type 10 accepts a Double from 0.0 to 1.0, and type 12
            // and unlisted types accept only values above zero. A value of the wrong boxed type
            // throws ClassCastException.
            1 -> return (obj as Long) >= 0
            2 -> return (obj as Long) >= 0
            3 -> return (obj as String).length >= 1
            4 -> return (obj as Long) >= 0
            5 -> return (obj as Long) >= 0
            6 -> return (obj as Long) in 0..360
            7 -> return (obj as Long) >= 0
            8 -> return (obj as Long) >= 0
            9 -> return (obj as Long) >= 0
            10 -> {
                val v = obj as Double
                return v >= 0.0 && v <= 1.0
            }
            11 -> return (obj as Long) >= 0
            12 -> return (obj as Long) > 0
            else -> return (obj as Long) > 0
        }
    }

    override fun g(en: Boolean) {
        when (type) {
            17 -> {
                if (en) {
                    // Each of these branches runs only when en is true and q6.a_2.b returns false
                    // for the class; a Throwable from the work is passed to q6.a_2.a together with
                    // that class.
                    if (!q6.a_2.b(v5.a_2::class.java)) {
                        try {
                            com.facebook.e_2.c().execute(com.facebook.appevents.q_2(2))
                        } catch (e1: Exception) {
                            // scheduling failures are ignored
                        } catch (t: Throwable) {
                            q6.a_2.a(v5.a_2::class.java, t)
                        }
                    }
                }
            }
            18 -> {
                if (en) {
                    if (!q6.a_2.b(h6.e_2::class.java)) {
                        try {
                            com.facebook.internal.h0_2.I(h6.c_2())
                        } catch (t: Throwable) {
                            q6.a_2.a(h6.e_2::class.java, t)
                        }
                    }
                }
            }
            25 -> {
                // Error reports are sent only when en is true, o_2.c() returns true and h0_2.x()
                // returns false.
                if (en && com.facebook.o_2.c() && !com.facebook.internal.h0_2.x()) {
                    val dir = n6.g_2.b()
                    // A null directory yields no files, yet an empty array is still passed to
                    // n6.g_2.f below.
                    val files = if (dir == null) arrayOf<File>() else dir.listFiles(com.facebook.internal.g0_2(1))
                    val reports = ArrayList<r6.a_2>()
                    for (f in files) {
                        val report = r6.a_2()
                        report.a = f.name
                        val json = n6.g_2.e(report.a)
                        if (json != null) {
                            report.c = json.optLong("timestamp", 0L)
                            report.b = json.optString("error_message", null)
                        }
                        // A file becomes a report only if both its error message and its timestamp
                        // ended up non-null.
                        if (report.b != null && report.c != null) {
                            reports.add(report)
                        }
                    }
                    reports.sortWith(o6.b_2(1))
                    // Send at most 1000 reports
                    val arr = JSONArray()
                    for (i in reports.indices) {
                        // Only the first 1000 sorted reports go into the array; with 1500 reports,
                        // indices 1000 to 1499 are left out.
                        if (i >= 1000) break
                        arr.put(reports[i])
                    }
                    n6.g_2.f("error_reports", arr, o6.c_2(reports, 1))
                }
            }
            else -> {
                if (en) {
                    if (!q6.a_2.b(com.facebook.appevents.t_2::class.java)) {
                        try {
                            val cb = com.facebook.appevents.s_2()
                            // The callback goes into q_2.f before q_2.d() is called.
                            com.facebook.internal.q_2.f.add(cb)
                            com.facebook.internal.q_2.d()
                        } catch (t: Throwable) {
                            q6.a_2.a(com.facebook.appevents.t_2::class.java, t)
                        }
                    }
                }
            }
        }
    }
}
