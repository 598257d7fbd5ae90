/*
 * On click, shows a progress dialog that cannot be cancelled, then runs a PdfLoadTask for the
 * given file name and name input through a reactive chain. Results, errors and completion go to a
 * TransportEventStore, an AdEventHandler and a shared completion action. The subscription is
 * registered with the activity's importDisposables.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;

import app.ads.AdEventHandler;

import java.util.ArrayList;

public final class SelectPdfClickListener implements View.OnClickListener {
    public final SelectPDFActivity activity;
    public final String fileName;
    public final EditText nameInput;
    public final ArrayList selectedFiles;

    public SelectPdfClickListener(SelectPDFActivity activity, String fileName, EditText nameInput, ArrayList selectedFiles) {
        this.activity = activity;
        this.fileName = fileName;
        this.nameInput = nameInput;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public final void onClick(View view) {
        int zeroValue = SelectPDFActivity.ZERO;
        SelectPDFActivity selectPDFActivity = this.activity;
        Dialog dialog = new ProgressDialog(selectPDFActivity);
        // The Back key cannot close this dialog, so the work started below must dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        PdfLoadTask task = new PdfLoadTask(selectPDFActivity, this.fileName, this.nameInput, dialog, 1);
        // The task is wrapped in ql.b_2 and then configured through d(vl.a_2.a) and a(hl.b_2.a())
        // before anything subscribes.
        il.b_2 observable = new ql.b_2<>(task).d(vl.a_2.a).a(hl.b_2.a());
        TransportEventStore resultHandler = new TransportEventStore(selectPDFActivity, dialog, this.selectedFiles);
        AdEventHandler adEventHandler = new AdEventHandler(16);
        nl.a_2.a_3 onComplete = nl.a_2.b;
        // The observer combines the result handler, the AdEventHandler built with 16, and the
        // completion action nl.a_2.b.
        pl.b_2 observer = new pl.b_2<>(resultHandler, adEventHandler, onComplete);
        observable.b(observer);
        // Adding the observer to importDisposables lets the activity dispose this subscription
        // together with its others.
        selectPDFActivity.importDisposables.b(observer);
    }
}
