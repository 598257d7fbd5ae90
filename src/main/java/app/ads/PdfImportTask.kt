/*
 * Plays two callback roles with its three untyped arguments. As a consent error handler, it logs
 * the error and calls initAds with ads off, treating paths as the Application and useUri as the
 * completion. As an emitter task, it opens each PDF to check it, adds each one that opens to the
 * activity's selected items, and emits the index of any password-protected file.
 */
package app.ads

import android.net.Uri
import android.util.Log
import app.document.ParcelableLabel
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.io.IOException

class PdfImportTask(
    private val target: Any,
    private val paths: Any,
    private val useUri: Any
) : db.c_2.a_2, il.d_2 {

    override fun a(e: db.e_2) {
        Log.w(AdManager.TAG, "${e.a}: ${e.b}")
        (target as AdManager)
            .initAds(
                paths as android.app.Application,
                false,
                useUri as () -> Unit
            )
    }

    override fun d(emitter: ql.b_2.a_2) {
        var passwordExceptionIndex: Int
        val processPasswordProtectedFiles =
            useUri as Boolean
        val unsetCode = ImportFileActivity.UNSET_CODE
        val activity = target as ImportFileActivity
        val core = PdfiumCore(activity)
        var i = 0
        while (i < (paths as ArrayList<String>).size) {
            try {
                // When the flag is true each string is parsed as a URI; otherwise it is treated as
                // a file path. Both branches of the password catch emit the same index.
                val uri = if (processPasswordProtectedFiles)
                    (Uri.parse(paths[i]))
                else
                    (Uri.fromFile(File(paths[i])))
                val pdfDocument = core.newDocument(
                    activity.contentResolver.openFileDescriptor(uri, "r")
                )
                val m = ParcelableLabel()
                m.key = paths[i]
                m.value = null
                activity.selectedItems.add(m)
                core.closeDocument(pdfDocument)
            } catch (e: PdfPasswordException) {
                if (processPasswordProtectedFiles) {
                    emitter.e(i)
                } else {
                    emitter.e(i)
                }
            } catch (e2: IOException) {
                // An IOException goes to emitter.d and the loop moves on to the next path;
                // emitter.b runs after the last path.
                emitter.d(e2)
            }
            passwordExceptionIndex = i
            i = passwordExceptionIndex + 1
        }
        emitter.b()
    }
}
