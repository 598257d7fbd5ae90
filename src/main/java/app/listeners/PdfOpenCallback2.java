/*
 * Checks a PDF password: d opens the file with Pdfium using the typed text. On success it passes a
 * label holding the path and the password to the argument's e method. A wrong password or a read
 * error is instead handled on the UI thread, where the progress dialog is closed.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.EditText;

import app.document.ParcelableLabel;

import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class PdfOpenCallback2 implements il.d_2 {
    public final ImportFileActivity activity;
    public final Boolean isUri;
    public final String filePath;
    public final EditText passwordInput;
    public final ProgressDialog progressDialog;

    public PdfOpenCallback2(final ImportFileActivity importFileActivity,
                            final Boolean isUri,
                            final String filePath,
                            final EditText passwordInput,
                            final ProgressDialog progressDialog) {

        this.activity = importFileActivity;
        this.isUri = isUri;
        this.filePath = filePath;
        this.passwordInput = passwordInput;
        this.progressDialog = progressDialog;

    }

    @Override
    public final void d(final ql.b_2.a_2 emitter) {

        final Boolean useUri;
        final EditText editText;
        final ProgressDialog progressDialog;
        useUri = this.isUri;
        editText = this.passwordInput;
        progressDialog = this.progressDialog;

        final ImportFileActivity importFileActivity;
        int unset_CODE;
        unset_CODE = ImportFileActivity.UNSET_CODE;
        importFileActivity = this.activity;

        try {

            final PdfiumCore pdfiumCore;
            final String filePath;
            final boolean booleanValue;

            pdfiumCore = new PdfiumCore(importFileActivity);

            // isUri must not be null, because it is unboxed here. True means filePath is a Uri
            // string, and false means it is a file system path.
            booleanValue = useUri;

            filePath = this.filePath;

            Uri uri;

            if (booleanValue) {

                uri = Uri.parse(filePath);

            } else {

                uri = Uri.fromFile(new File(filePath));

            }

            final PdfDocument document;

            // When the Uri cannot be opened, openFileDescriptor throws FileNotFoundException. That
            // is an IOException, so it lands in the branch below.
            document = pdfiumCore.newDocument
                    (importFileActivity.getContentResolver()
                            .openFileDescriptor(uri, "r"),
                     editText.getText().toString());

            final ParcelableLabel parcelableLabel;

            parcelableLabel = new ParcelableLabel();

            parcelableLabel.key = filePath;

            parcelableLabel.value = editText.getText().toString();

            // The document is opened only to test the password and is closed before the label is
            // passed on. Only the path and the password go further.
            pdfiumCore.closeDocument(document);

            emitter.e(parcelableLabel);

        } catch (PdfPasswordException ex) {

            // A wrong password leaves e uncalled. PasswordErrorRunnable mode 0 then closes the
            // dialog and flags the field on the UI thread.
            importFileActivity.runOnUiThread(new PasswordErrorRunnable(progressDialog, editText, 0));

        } catch (IOException ioException) {

            // Any other read failure also leaves e uncalled: the dialog is closed on the UI
            // thread, the stack trace is printed, and the user sees no message.
            Objects.requireNonNull(progressDialog);

            importFileActivity.runOnUiThread(progressDialog::dismiss);

            ioException.printStackTrace();

        }
    }
}
