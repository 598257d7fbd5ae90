/*
 * Dialog click handler whose only action is to close the dialog that was clicked.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int buttonId;

    public DialogDismissListener(int buttonId) {
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All three branches dismiss, so buttonId only picks which branch runs and never changes
        // the result; the clicked button index which is not read.
        switch (buttonId) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
