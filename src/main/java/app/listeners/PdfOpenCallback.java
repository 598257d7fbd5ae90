package app.listeners;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.EditText;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import app.document.ParcelableLabel;
import streams.Observable;
import reactive.ProgressListener;

import java.io.File;
import java.io.IOException;

/**
 * Opens the PDF at path with the typed password and emits a ParcelableLabel holding that path and
 * password. The emitter only ever receives onNext; failures emit nothing and close the progress
 * dialog.
 */
public final class PdfOpenCallback implements ProgressListener {
    public final SelectPDFActivity activity;
    public final String path;
    public final EditText passwordField;
    public final ProgressDialog progressDialog;

    public PdfOpenCallback(SelectPDFActivity selectPDFActivity, String str, EditText editText, ProgressDialog progressDialog2) {
        this.activity = selectPDFActivity;
        this.path = str;
        this.passwordField = editText;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void subscribe(Observable.Emitter emitter) {
        String str = this.path;
        EditText editText = this.passwordField;
        SelectPDFActivity selectPDFActivity = this.activity;
        try {
            // Opening the document checks the entered password
            PdfiumCore pdfiumCore = new PdfiumCore(selectPDFActivity);
            PdfDocument pdfDocument = pdfiumCore.newDocument(selectPDFActivity.getContentResolver()
                    .openFileDescriptor(Uri.fromFile(new File(str)), "r"), editText.getText().toString());
            ParcelableLabel parcelableLabel = new ParcelableLabel();
            parcelableLabel.key = str;
            parcelableLabel.value = editText.getText().toString();
            // The document is closed right after the check, so only the path and password are
            // passed on, not an open document.
            pdfiumCore.closeDocument(pdfDocument);
            emitter.onNext(parcelableLabel);
        } catch (PdfPasswordException e) {
            // A wrong password emits nothing for this attempt. The error is shown on the UI thread
            // because views must be touched there.
            selectPDFActivity.runOnUiThread(new PasswordErrorRunnable(this.progressDialog, editText, 1));
        } catch (IOException e2) {
            e2.printStackTrace();
            // An unreadable file emits nothing either; the progress dialog is closed so the screen
            // is usable again.
            selectPDFActivity.runOnUiThread(this.progressDialog::dismiss);
        }
    }
}
