/*
 * Handles two clicks on the PDF selection screen: kind 0 runs the back action and then finishes
 * the activity, and any other kind dismisses the first dialog in the activity's dialogs list,
 * which must not be empty.
 */
package app.listeners;

import android.view.View;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;

public final class SelectPdfClickListener2 implements View.OnClickListener {

    public final int kind;
    public final SelectPDFActivity activity;

    public SelectPdfClickListener2(SelectPDFActivity selectPDFActivity, int i) {
        this.kind = i;
        this.activity = selectPDFActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectPDFActivity selectPDFActivity = this.activity;
        switch (this.kind) {
            case 0:
                selectPDFActivity.onBackPressed();
                selectPDFActivity.finish();
                return;
            default:
                selectPDFActivity.dialogs.get(0).dismiss();
                return;
        }
    }
}
