/*
 * Routes a tap to one of three adapters, chosen by kind, and treats the stored item as the type
 * that adapter expects. Kind 0 passes a Document to the DocumentListAdapter's action listener to
 * show file options. Kind 1 toggles an OrganizePdfsAdapter row in and out of a multi-selection
 * held in an action mode. Any other kind passes a FileInfo to the PasswordPdfSelectAdapter's
 * delete request. The adapter and item must match the kind, or the casts throw ClassCastException.
 */
package app.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.document.Document;
import app.document.FileInfo;

import com.artifex.mupdf.viewer.R;

/**
 * This class is a click handler shared by several adapters.
 * Its {@code kind} selects the adapter it serves and the action it performs on the given item.
 * @see View.OnClickListener
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are tested; every other value falls to the default branch.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;

    /**
     * A Document for kind 0, a PdfViewHolder for kind 1, and a FileInfo otherwise.
     */
    public final Object item;

    public ActionClickListener (final RecyclerView.Adapter adapter, final Object item, final int kind) {
        this.kind = kind;
        this.adapter = adapter;

        this.item = item;
    }

    @Override
    public final void onClick (final View view) {
        switch (kind) {
            case 0: {
                final DocumentListAdapter adapter = (DocumentListAdapter) this.adapter;

                final DocumentListAdapter.DocumentActionListener documentActionListener = adapter.actionListener;
                documentActionListener.showFileOptions((Document) item);

                break;
            }

            case 1: {
                final OrganizePdfsAdapter adapter = (OrganizePdfsAdapter) this.adapter;

                // The position is read from the holder at tap time, so it follows the row if items
                // moved after binding.
                final int position = ((OrganizePdfsAdapter.PdfViewHolder) item).getAdapterPosition();

                // Started only on the first tap, and the context must be an AppCompatActivity.
                if (adapter.actionMode == null) {
                    final Context context = adapter.context;
                    adapter.actionMode = ((androidx.appcompat.app.AppCompatActivity) context).startSupportActionMode(adapter.actionModeCallback);
                }

                // Unselecting deletes the key rather than storing false, so size() below counts
                // only selected rows.
                if (adapter.selectedItems.get(position, false)) {
                    adapter.selectedItems.delete(position);

                } else {
                    adapter.selectedItems.put(position, true);
                }

                adapter.notifyItemChanged(position);

                // For example, two selected rows set a title of 2 followed by the selected string;
                // unselecting the last one instead finishes the action mode.
                final int count = adapter.selectedItems.size();

                if (count == 0) {
                    adapter.actionMode.finish();

                } else {
                    adapter.actionMode.setTitle(count + " " + adapter.context.getString(R.string.selected));
                    // invalidate makes the action mode prepare its menu again for the new count.
                    adapter.actionMode.invalidate();
                }
                break;
            }

            default: {
                final PasswordPdfSelectAdapter adapter = (PasswordPdfSelectAdapter) this.adapter;
                adapter.actionListener.onDeleteRequested((FileInfo) item);

                break;
            }
        }
    }
}
