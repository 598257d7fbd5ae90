/*
 * Row tap handler for DocumentAdapter that flips a document's membership in selectedIds, reports
 * the change to the adapter's listener, and rebinds the row so its checkbox is redrawn from the
 * set.
 */
package app.list;

import android.view.View;

import app.document.Document;
import app.listeners.ActivityCallback;

public final class DocumentCheckClickListener implements View.OnClickListener {

    public final DocumentAdapter adapter;
    public final DocumentAdapter.DocumentItemViewHolder holder;
    public final Document document;
    public final int position;

    public DocumentCheckClickListener(DocumentAdapter adapter, DocumentAdapter.DocumentItemViewHolder holder, Document document, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.document = document;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The checkbox still shows the state from the last bind, so a checked box means the id is
        // being deselected; TRUE is passed on removal, FALSE on addition.
        if (this.holder.checkBox.isChecked()) {
            adapter.selectedIds.remove(this.document.id);

            if (adapter.listener != null) {
                ((ActivityCallback) adapter.listener).refreshSelectionUi(Boolean.TRUE);
            }
        } else {
            adapter.selectedIds.add(this.document.id);

            if (adapter.listener != null) {
                ((ActivityCallback) adapter.listener).refreshSelectionUi(Boolean.FALSE);
            }
        }

        adapter.notifyItemChanged(this.position);
    }
}
