/*
 * Handles three kinds of click, casting its untyped fields differently for each kind. Kind 0 shows
 * a non-cancelable progress dialog and attaches an observer to a PDF-opening task. Kind 1 checks
 * the file-name and password fields, shows halfway progress, attaches an observer to a save task
 * and closes the dialog. Any other kind moves focus and shows a popup menu. The observers from
 * kinds 0 and 1 are added to the host activity's disposables.
 */
package app.listeners

import android.app.AlertDialog
import android.app.ProgressDialog
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.ads.AppCallbacks
import app.ads.EventCallback
import app.ads.ImportResultHandler
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity
import java.io.File

class FileActionClickListener(val host: Any?, val secondaryInput: Any?, val file: Any?, val input: Any?, val extra: Any?, val kind: Int) : View.OnClickListener {
    /**
     * This constructor maps its arguments onto the primary field order and fixes kind to 1: input
     * is the file-name field and secondaryInput the password field.
     */
    constructor(host: SelectPdfPasswordActivity, input: EditText, secondaryInput: EditText, file: File, extra: AlertDialog) : this(host, secondaryInput, file, input, extra, 1)

    override fun onClick(view: View) {
        val workerScheduler = nl.a_2.b; when(kind) {
            0 -> { val activity = host as ImportFileActivity
                with(ProgressDialog(activity)) {
                    setCancelable(false)
                    show()
                    val observable = ql.b_2<Any?>(PdfOpenCallback2(activity, secondaryInput as Boolean?, file as String, input as EditText, this)).d(vl.a_2.a).a(hl.b_2.a())
                    // In this branch secondaryInput is a nullable Boolean that is also passed to
                    // the open task; the !! throws if it is null.
                    val observer = pl.b_2<Any?>(ImportResultHandler(activity, this, extra as ArrayList<Uri>, secondaryInput!!), EventCallback(18), workerScheduler)
                    observable.b(observer)
                    activity.disposables.b(observer)
                }
            }

            1 -> { val activity = host as SelectPdfPasswordActivity
                // An empty file name is reported first, and the password is checked only when a
                // name exists; nothing runs until both are filled.
                if ((input as EditText).text.toString().isEmpty()) input.error = activity.getString(R.string.file_name)
                else if ((secondaryInput as EditText).text.toString().isEmpty()) secondaryInput.error = activity.getString(R.string.pdf_password)
                else { val originalFileName = (input.text.toString()) + ".pdf"
                    val passwordFile = secondaryInput.text.toString()
                    with(activity) {
                        progressLayout.visibility = View.VISIBLE
                        percentText.text = "50%"
                        // A max of 2 with progress 1 matches the 50% text and shows the halfway
                        // state while the task runs.
                        downloadProgress.max = 2
                        downloadProgress.progress = 1
                        actionText.setText(R.string.remove_pdf_password)
                        val observable = ql.b_2<Any?>(SavePdfTask(activity, file as File, passwordFile, originalFileName)).d(vl.a_2.a).a(hl.b_2.a())
                        val observer = pl.b_2<Any?>(SavePdfResultHandler(activity), AppCallbacks(20), workerScheduler)
                        observable.b(observer)
                        disposables.b(observer)
                    }
                    (extra as AlertDialog).dismiss()
                }
            }

            else -> with(host as wi.i_2) {
                zi.b_2.x(view, a.inputFocusTracker)
                view.requestFocus()
                (secondaryInput as zi.k).c.b(input as al.f1, b)
                // The popup is anchored to the view passed as file and uses that view's context.
                val menu = androidx.appcompat.widget.PopupMenu((file as View).context, file, 83)
                (extra as jk.a_2).c?.a(menu)
                menu.show()
            }
        }
    }
}
