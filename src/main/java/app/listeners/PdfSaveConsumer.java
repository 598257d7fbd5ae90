/*
 * Receives the ParcelableLabel emitted once a PDF opens with its password, and routes it by
 * SelectPDFActivity's mode flags. The label is first recorded in pdfEntries and both dialogs are
 * closed. Extract selection then shows the extract-images dialog, and signature selection starts
 * PagePreviewActivity. Otherwise, unless in directory mode, OrganizePagesActivity is launched
 * through organizeLauncher for a result.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.zenlavo.bradera.camscanner.OrganizePagesActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;

import callbacks.ErrorListener;
import app.document.ParcelableLabel;

public final class PdfSaveConsumer implements ErrorListener {
    public final SelectPDFActivity activity;
    public final ProgressDialog progressDialog;
    public final androidx.appcompat.app.AlertDialog dialog;

    public PdfSaveConsumer(SelectPDFActivity selectPDFActivity, ProgressDialog progressDialog2, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = selectPDFActivity;
        this.progressDialog = progressDialog2;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        ParcelableLabel parcelableLabel = (ParcelableLabel) obj;
        SelectPDFActivity selectPDFActivity = this.activity;
        // The label is added before routing, so it is kept even in directory mode, where no screen
        // opens.
        selectPDFActivity.pdfEntries.add(parcelableLabel);
        this.progressDialog.dismiss();
        this.dialog.dismiss();
        // The flags are tested in order, so when both the extract and signature flags are set,
        // extract wins.
        if (selectPDFActivity.isExtractSelection) {
            selectPDFActivity.showExtractImagesDialog(parcelableLabel);
        } else if (selectPDFActivity.isSignatureSelection) {
            Intent intent = new Intent(selectPDFActivity, PagePreviewActivity.class);
            intent.putExtra("com.example.pdfreader.PDF_PATHS", parcelableLabel);
            selectPDFActivity.startActivity(intent);
        } else if (!selectPDFActivity.isDirectory) {
            Intent intent2 = new Intent(selectPDFActivity, OrganizePagesActivity.class);
            intent2.putExtra("com.example.pdfreader.PDF_PATHS", parcelableLabel);
            selectPDFActivity.organizeLauncher.launch(intent2);
        }
    }
}
