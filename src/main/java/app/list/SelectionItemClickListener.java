/*
 * Row click handler for PdfSelectAdapter with two modes: in grid mode a click starts the selection
 * action mode if none is running and toggles the row; otherwise it reports the row's FileInfo to
 * selectionListener.
 */
package app.list;

import android.view.View;

import app.document.FileInfo;

public final class SelectionItemClickListener implements View.OnClickListener {
    public final PdfSelectAdapter adapter;
    public final int position;

    public SelectionItemClickListener(PdfSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
        Boolean gridModeFlag = adapter.gridMode;

        // gridMode is unboxed, so it must not be null, and starting the mode needs context to be
        // an AppCompatActivity.
        if ((actionMode == null) && (gridModeFlag)) {
            adapter.actionMode = ((androidx.appcompat.app.AppCompatActivity) adapter.context).startSupportActionMode(adapter.actionCallback);
        }

        if (gridModeFlag) {
            adapter.toggleSelection(this.position);
        } else {
            final PdfSelectAdapter.SelectionListener selectionListener = adapter.selectionListener;

            // Rows holding anything other than FileInfo are ignored outside grid mode.
            if (selectionListener != null && this.adapter.items.get(this.position) instanceof FileInfo) {
                selectionListener.onPdfClicked((FileInfo) this.adapter.items.get(this.position));
            }
        }
    }
}
