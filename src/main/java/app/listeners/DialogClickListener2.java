/*
 * Click handler tied to an AlertDialog: kind 0 dismisses it, and any other kind passes the dialog
 * and the clicked view to MyBottomSheetFragment.d.
 */
package app.listeners;

import android.view.View;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.DoneActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * The parameter order (dialog, then kind) differs from the field order, so callers must pass
     * the dialog first.
     */
    public DialogClickListener2(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        switch(kind) {
            case 0:
                int zeroValue = DoneActivity.ZERO_VALUE;
                dialog.dismiss();
                return;
            default:
                MyBottomSheetFragment.d(dialog, view);
        }
    }
}
