/*
 * Closes the dialog whose button was pressed; the kind 0 branch and every other kind both call
 * dismiss, so neither kind nor the button index changes the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissDialogListener2(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
