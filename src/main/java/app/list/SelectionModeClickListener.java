/*
 * Row click handler for PasswordPdfSelectAdapter. With enabledFlag set, it toggles the row in
 * selectedItems, rebinds it, and keeps the action mode in step with the selection count; otherwise
 * it passes the row's FileInfo to pickListener.
 */
package app.list;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import app.document.FileInfo;

import com.artifex.mupdf.viewer.R;

public final class SelectionModeClickListener implements View.OnClickListener {
    public final PasswordPdfSelectAdapter adapter;
    public final int position;

    public SelectionModeClickListener(PasswordPdfSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * enabledFlag must not be null. When it is true, the first click starts the action mode, and
     * context must then be an AppCompatActivity.
     */
    @Override
    public void onClick(View view) {
        // This local is read only for the start check; later steps use adapter.actionMode, which
        // the first click has just filled.
        final androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
        final Context context = adapter.context;
        final Boolean enabledFlag = adapter.enabledFlag;

        if ((actionMode == null) && (enabledFlag)) {
            adapter.actionMode = ((androidx.appcompat.app.AppCompatActivity) context).startSupportActionMode(adapter.actionCallback);
        }

        if (enabledFlag) {
            final SparseBooleanArray selectedItems = adapter.selectedItems;

            // A deselected position is deleted rather than set to false, so size() counts exactly
            // the selected rows.
            if (selectedItems.get(this.position, false)) {
                selectedItems.delete(this.position);
            } else {
                selectedItems.put(this.position, true);
            }

            adapter.notifyItemChanged(this.position);

            int selectedCount = selectedItems.size();

            // Leave selection mode when nothing is selected, otherwise show the count
            if (selectedCount == 0) {
                this.adapter.actionMode.finish();
            } else {
                // With two rows selected the title reads 2, a space, then the R.string.selected
                // text.
                this.adapter.actionMode.setTitle(
                        selectedCount +
                        " " +
                        context.getString(R.string.selected)
                );
                // invalidate asks the action mode to rebuild its menu for the new count.
                this.adapter.actionMode.invalidate();
            }
        } else {
            final PasswordPdfSelectAdapter.PdfClickListener pdfClickListener = adapter.pickListener;

            // Non-FileInfo rows do nothing when enabledFlag is false.
            if (pdfClickListener != null && adapter.items.get(this.position) instanceof FileInfo) {
                pdfClickListener.onItemClick((FileInfo) adapter.items.get(this.position));
            }
        }
    }
}
