/*
 * Closes the wrapped AlertDialog when the view is clicked. Both branches of the mode switch do the
 * same thing, so the mode value does not change the result.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        switch (this.mode) {
            case 0:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
