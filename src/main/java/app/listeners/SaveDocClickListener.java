/*
 * Starts saving a named document from SelectPDFActivity in the background when the dialog's save
 * button is clicked. A progress dialog is shown first and handed to both the work and the result
 * handler.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;

import io.IoScheduler;
import rxandroid.AndroidSchedulers;
import rxcore.AsyncResult;
import rxinternal.Callbacks;
import rxobservers.ConsumerObserver;
import rxops.AsyncCreate;
import bradera.dispatch.TaskDispatcher;

public final class SaveDocClickListener implements View.OnClickListener {
    public final SelectPDFActivity activity;
    public final String docName;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public SaveDocClickListener(SelectPDFActivity activity, String docName, EditText nameInput, AlertDialog dialog) {
        this.activity = activity;
        this.docName = docName;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectPDFActivity act = this.activity;
        ProgressDialog progressDialog = new ProgressDialog(act);
        progressDialog.setCancelable(false);
        progressDialog.show();
        PdfOpenCallback pdfOpenCallback = new PdfOpenCallback(act, this.docName, nameInput, progressDialog);
        // PdfOpenCallback runs on the IO scheduler, and its result is delivered on the Android
        // main thread so that PdfSaveConsumer can update views.
        AsyncResult source = new AsyncCreate<>(pdfOpenCallback).subscribeOn(IoScheduler.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        PdfSaveConsumer pdfSaveConsumer = new PdfSaveConsumer(act, progressDialog, dialog);
        TaskDispatcher fn = new TaskDispatcher(21);
        Callbacks.NoOp noOp = Callbacks.NO_OP;
        ConsumerObserver consumerObserver = new ConsumerObserver<>(pdfSaveConsumer, fn, noOp);
        source.subscribe(consumerObserver);
        // The observer is kept in importDisposables, so the activity can dispose of the pending
        // save together with its other imports.
        act.importDisposables.add(consumerObserver);
    }
}
