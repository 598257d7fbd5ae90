/*
 * Confirm-button listener for a delete dialog: it removes the document from PageStore, then tells
 * the owning adapter's action listener to drop it from the list, then dismisses.
 */
package app.list;

import android.content.DialogInterface;

import app.document.Document;
import app.util.PageStore;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DocumentListAdapter adapter;
    public final Document document;

    public DeleteConfirmListener(DocumentListAdapter adapter, Document document) {
        this.adapter  = adapter;
        this.document = document;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PageStore.deleteDocument(document.id);
        adapter.actionListener.removeDocument(document);
        dialog.dismiss();
    }
}
