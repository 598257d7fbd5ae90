/*
 * Saves a new name for the document shown in PagesActivity when the rename dialog's button is
 * clicked. An empty name or one already held by a document is rejected; otherwise the name is
 * stored through PageStore, the title and the app-wide current document are updated, and the
 * dialog is closed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.R;

import app.document.Document;
import app.document.DocumentDao;
import app.util.PageStore;

public final class RenameDocumentListener implements View.OnClickListener {
	public final PagesActivity activity;
	public final EditText nameInput;
	public final Dialog dialog;

	public RenameDocumentListener(PagesActivity pagesActivity, EditText editText, Dialog dialog2) {
		this.activity = pagesActivity;
		this.nameInput = editText;
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		int i = PagesActivity.defaultValue;
		PagesActivity pagesActivity = this.activity;
		EditText editText = this.nameInput;
		String name = editText.getText().toString();
		// The name is not trimmed, so a single space passes this check.
		if (name.length() == 0) {
			editText.setError(pagesActivity.getString(R.string.file_cant_empty));
			return;
		}
		DocumentDao documentDao = PageStore.documentDao;
		// The lookup matches the name exactly: renaming to an existing "Invoice" shows the
		// duplicate error and keeps the dialog open. With no DAO the check is skipped.
		Document byName = documentDao == null ? null : documentDao.getByName(name);
		if (byName != null) {
			editText.setError(pagesActivity.getString(R.string.secord_rename_error));
			return;
		}
		long documentId = pagesActivity.document.id;
		DocumentDao documentDao2 = PageStore.documentDao;
		// Without a document DAO nothing is stored, yet the title still changes below.
		if (documentDao2 != null) {
			Document document = documentDao2.getById(documentId);
			document.name = name;
			PageStore.updateDocument(document);
		}
		pagesActivity.setTitle(name);
		// Reading the document again keeps both the activity and App.currentDocument on the stored
		// copy.
		pagesActivity.document = PageStore.getDocument(pagesActivity.document.id);
		App.currentDocument = pagesActivity.document;
		this.dialog.cancel();
	}

}
