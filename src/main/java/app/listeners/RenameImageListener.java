/*
 * Checks a name typed in CapturedImagesActivity's dialog before saving. The trimmed text must be
 * non-empty and differ from the name of every entry in the activity's pages list; only then is the
 * dialog closed and saveDocument called.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.R;

import app.document.Document;

import java.util.Iterator;

public final class RenameImageListener implements View.OnClickListener {

	public final CapturedImagesActivity activity;
	public final EditText nameInput;
	public final androidx.appcompat.app.AlertDialog dialog;

	public RenameImageListener(CapturedImagesActivity capturedImagesActivity, EditText editText, androidx.appcompat.app.AlertDialog alertDialog) {
		this.activity = capturedImagesActivity;
		this.nameInput = editText;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		EditText editText = this.nameInput;
		String newNameEdit = editText.getText().toString().trim();
		if (newNameEdit.isEmpty()) {
			editText.setError(activity.getString(R.string.snackbar_name_not_blank));
			return;
		}
		// The scan stops at the first match and is case-sensitive: with an existing "Scan", typing
		// " Scan " is trimmed and rejected, while "scan" is accepted.
		boolean isUniqueName = true;
		Iterator it = activity.pages.iterator();
		while (true) {
			if (it.hasNext()) {
				if (((Document) it.next()).name.equals(newNameEdit)) {
					isUniqueName = false;
					break;
				}
			} else {
				break;
			}
		}
		if (isUniqueName) {
			this.dialog.dismiss();
			// saveDocument receives the field text as typed, not the trimmed copy.
			activity.saveDocument(editText.getText().toString());
			return;
		}
		editText.setError(activity.getString(R.string.secord_rename_error));
	}
}
