/*
 * Closes the dialog on any button click and does nothing else.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;

public final class SelectPdfDismissListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
