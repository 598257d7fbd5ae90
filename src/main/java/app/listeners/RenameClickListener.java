/*
 * Validates the name typed in the rename dialog and saves it: an empty name or one that getByName
 * already finds is rejected with an error on the field; otherwise the stored document is renamed,
 * the press tracked and the dialog cancelled.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.document.Document;
import app.document.DocumentDao;
import app.util.PageStore;

import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;

public final class RenameClickListener implements View.OnClickListener {
    public final DocumentsMultiSelectActivity activity;
    public final Dialog dialog;
    public final Document item;

    public RenameClickListener(DocumentsMultiSelectActivity activity, Dialog dialog,
                               Document item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        EditText editText = dialog.findViewById(R.id.dialog_rename_edit_text);
        String name = editText.getText().toString();

        if (name.length() == 0) {
            editText.setError(activity.getString(R.string.first_rename_error));
        } else {
            DocumentDao dao = PageStore.documentDao;
            // A missing DAO counts as no duplicate, and the save below is then skipped while
            // tracking and closing still happen.
            if ((dao == null ? null : dao.getByName(name)) == null) {
                long id = item.id;
                DocumentDao documentDao = PageStore.documentDao;
                if (documentDao != null) {
                    // The document is reloaded by id, so the saved copy carries the stored fields
                    // rather than those held in item.
                    Document document = documentDao.getById(id);
                    document.name = name;
                    PageStore.updateDocument(document);
                }

                activity.trackEvent("Pressed Rename Button");
                dialog.cancel();
            } else {
                editText.setError(activity.getString(R.string.secord_rename_error));
            }
        }
    }

}
