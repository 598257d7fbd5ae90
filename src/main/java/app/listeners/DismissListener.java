/*
 * Stateless dialog button handler that only dismisses the dialog it is called for, whichever
 * button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.PdfFilesFragment;

public final class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {

        final String TAG;

        TAG = PdfFilesFragment.TAG;

        dialogInterface.dismiss();

    }
}
