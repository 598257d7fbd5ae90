/*
 * Reacts to the option picked in FileOptionsDialog for PagesActivity2. The JPEG and PDF button ids
 * each log an analytics event, show a non-cancellable dialog titled with the save text, and build
 * a chain from callbacks bound to the activity, subscribing an observer that also receives that
 * dialog; any other id does nothing. Both branches share the same completion action and follow the
 * same steps, differing only in their event name and callback objects.
 */
package com.zenlavo.bradera.camscanner;

import android.app.Dialog;
import android.widget.TextView;

import bradera.dispatch.TaskDispatcher;
import app.listeners.ActionHandler2;
import app.listeners.MultiCallbackHandler;
import app.listeners.MultiPurposeCallback;
import app.listeners.TaskListener;
import app.galdarel.AdsTrackingHelper;
import analytics.Analytics;

/**
 * Handles the save option picked in the file options dialog of {@link PagesActivity2}.
 */
public final class SaveOptionListener implements FileOptionsDialog.OptionListener {

    public final PagesActivity2 activity;

    /**
     * Keeps the activity whose save work both branches start.
     */
    public SaveOptionListener(PagesActivity2 pagesActivity) {
        this.activity = pagesActivity;
    }

    @Override
    public final void onOptionSelected(int i) {
        // The same completion action is passed to the observer in both branches.
        nl.a_2.a_3 completionAction = nl.a_2.b;
        PagesActivity2 pagesActivity = this.activity;
        // Ids other than the JPEG and PDF buttons fall through both checks and nothing happens.
        if (i != R.id.dialog_file_options_jpeg_button) {
            if (i == R.id.dialog_file_options_pdf_button) {
                int ignored = PagesActivity2.i;
                Analytics.logEvent("PagesActivity2", "save_document_as_pdf");
                Dialog dialog = new Dialog(pagesActivity);
                dialog.setContentView(R.layout.dialog_import_file);
                // Not cancellable, so the back button cannot close the dialog while the save is
                // running.
                dialog.setCancelable(false);
                dialog.show();
                ((TextView) dialog.findViewById(R.id.tvTitleImportFile)).setText(pagesActivity.getString(R.string.tv_title_save));
                il.b_2 source = new ql.b_2<>(new MultiCallbackHandler(3, pagesActivity)).d(vl.a_2.a).a(hl.b_2.a());
                // The dialog goes to MultiPurposeCallback together with the activity; it is the
                // only reference to the dialog this method keeps.
                pl.b_2 observer = new pl.b_2<>(new MultiPurposeCallback(pagesActivity, 3, dialog), new AdsTrackingHelper(17), completionAction);
                source.b(observer);
                pagesActivity.h.b(observer);
            }
        } else {
            int ignored = PagesActivity2.i;
            Analytics.logEvent("PagesActivity2", "save_document_as_image");
            Dialog dialog2 = new Dialog(pagesActivity);
            dialog2.setContentView(R.layout.dialog_import_file);
            dialog2.setCancelable(false);
            dialog2.show();
            ((TextView) dialog2.findViewById(R.id.tvTitleImportFile)).setText(pagesActivity.getString(R.string.tv_title_save));
            il.b_2 source2 = new ql.b_2<>(new TaskListener(4, pagesActivity)).d(vl.a_2.a).a(hl.b_2.a());
            // The dialog goes to ActionHandler2 together with the activity, as in the PDF branch.
            pl.b_2 observer2 = new pl.b_2<>(new ActionHandler2(pagesActivity, 3, dialog2), new TaskDispatcher(18), completionAction);
            source2.b(observer2);
            pagesActivity.h.b(observer2);
        }
    }
}
