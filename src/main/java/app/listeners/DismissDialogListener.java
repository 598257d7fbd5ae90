/*
 * Dialog button listener that dismisses the dialog on a click in every mode. The button index is
 * ignored, and the mode only decides which other class's static value is read first.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.EditImageActivity1;
import com.zenlavo.bradera.camscanner.PdfFilesFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    private final int mode ;

    public DismissDialogListener(int mode) {
        this.mode=mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // the static reads below only make sure the owning class is initialised
        switch (mode){
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int requestCode = EditImageActivity1.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            default:
                String tag = PdfFilesFragment.TAG;
                dialogInterface.dismiss();
        }
    }

}
