package app.list;

import android.view.View;

import app.document.Page;
import app.listeners.MultiTargetListener;

/**
 * This OnClickListener is responsible for updating the state of a selected page in a multi-selection scenario.
 * When a page's selection state is toggled, this listener adds or removes the page ID from the {@link PageAdapter}'s selectedIds set and triggers a notification to update the UI.
 * @see View.OnClickListener
 */
public class PageCheckListener implements View.OnClickListener {
    /**
     * This field is a reference to the {@link PageAdapter} instance that this listener is associated with.
     * The adapter manages the selection state of pages and updates the UI accordingly.
     */
    public final PageAdapter adapter;

    /**
     * This field points to the ViewHolder of the page item that is being clicked.
     * Its CheckBox tells whether the page is currently selected.
     */
    public final PageAdapter.PageViewHolder holder;

    /**
     * This field points to the {@link Page} instance associated with this listener.
     * It identifies the page being selected or deselected.
     */
    public final Page page;

    /**
     * This is the adapter position of the given page.
     */
    public final int position;

    public PageCheckListener (final PageAdapter adapter, final PageAdapter.PageViewHolder holder, final Page page, final int position) {
        this.adapter = adapter;
        this.holder = holder;

        this.page = page;
        this.position = position;
    }

    @Override
    public void onClick (final View view) {
        final PageAdapter.PageViewHolder holder = this.holder;

        // The checkbox reflects the last bind. A checked box means the id is selected, so the tap
        // removes it; an unchecked box adds it.
        if (holder.checkBox.isChecked()) {
            adapter.selectedIds.remove(page.id);

        } else {
            adapter.selectedIds.add(page.id);
        }

        // The item is refreshed before the title is updated.
        adapter.notifyItemChanged(position);

        final PageAdapter.PageListener listener = adapter.listener;

        // With no listener only the item refreshes. Any listener present must be a
        // MultiTargetListener.
        if (listener != null) {
            ((MultiTargetListener) listener).updateTitle();
        }
    }
}
