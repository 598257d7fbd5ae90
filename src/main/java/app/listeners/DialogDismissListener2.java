/*
 * Closes a dialog when one of its buttons is clicked. Mode 0 reads a CapturedImagesActivity value
 * and any other mode reads a SelectPdfPasswordActivity value; both then simply dismiss the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

	public final int mode;

	public DialogDismissListener2(int i) {
		this.mode = i;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (mode) {
			case 0:
				int languagePosition = CapturedImagesActivity.DEFAULT_INDEX;
				dialogInterface.dismiss();
				return;

			default:
				int spEncryptSuccess = SelectPdfPasswordActivity.defaultValue;
				dialogInterface.dismiss();
				return;

		}
	}
}
