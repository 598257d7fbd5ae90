/*
 * Keeps the owning file list adapter's selectedPositions in step with a row's checkbox and reports
 * the new selection size to the callback, which must be a PdfFilesFragment.
 */
package app.list;

import android.widget.CompoundButton;

import app.callbacks.SelectionCallback;
import com.zenlavo.bradera.camscanner.PdfFilesFragment;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FileListAdapter.FileViewHolder holder;
    public final SelectionCallback callback;

    public CheckChangeListener(FileListAdapter.FileViewHolder holder, SelectionCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FileListAdapter.FileViewHolder holder2 = this.holder;
        FileListAdapter adapter = holder2.owner;

        if (isChecked) {
            // The position is read when the event fires, so the row's current place is stored, and
            // the contains check keeps it from being added twice.
            if (!adapter.selectedPositions.contains(holder2.getAdapterPosition())) {
                adapter.selectedPositions.add(Integer.valueOf(holder2.getAdapterPosition()));
                int selectedCount = adapter.selectedPositions.size();
                ((PdfFilesFragment) this.callback).setSelectedCount(selectedCount);
            }
        } else {
            // Boxing makes remove drop the matching value rather than the element at that index:
            // removing 5 from [2, 5] leaves [2].
            adapter.selectedPositions.remove(Integer.valueOf(holder2.getAdapterPosition()));
        }
        // The count is reported on both branches.
        int selectedCount = adapter.selectedPositions.size();
        ((PdfFilesFragment) this.callback).setSelectedCount(selectedCount);
    }
}
