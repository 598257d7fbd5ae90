/*
 * Toggles a page's selection in an OrganizePagesAdapter on each tap. The first tap starts the
 * adapter's action mode, and the action mode ends when the selection becomes empty.
 */
package app.list;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.artifex.mupdf.viewer.R;

public final class PageClickListener implements View.OnClickListener {
    public final OrganizePagesAdapter adapter;
    public final OrganizePagesAdapter.PageViewHolder holder;

    public PageClickListener(OrganizePagesAdapter adapter, OrganizePagesAdapter.PageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows the row if it has moved since binding.
        int position = holder.getAdapterPosition();
        Context context = adapter.context;
        if (adapter.actionMode == null) {
            ActionMode.Callback callback = adapter.actionModeCallback;
            // startSupportActionMode needs the adapter's context to be an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) context;
            adapter.actionMode = activity.startSupportActionMode(callback);
        }
        SparseBooleanArray selected = adapter.selectedItems;
        if (selected.get(position, false)) {
            selected.delete(position);
        } else {
            selected.put(position, true);
        }
        // Rebinding the row refreshes its selected mark, which onBindViewHolder derives from
        // selectedItems.
        adapter.notifyItemChanged(position);
        int count = selected.size();
        if (count == 0) {
            // Finishing triggers onDestroyActionMode, which clears selectedItems and sets
            // actionMode to null, so the next tap starts action mode again.
            adapter.actionMode.finish();
            return;
        }
        ActionMode actionMode = adapter.actionMode;
        // For example, two selected pages give a title of "2 " followed by the selected string.
        actionMode.setTitle(count + " " + context.getString(R.string.selected));
        adapter.actionMode.invalidate();
    }
}
