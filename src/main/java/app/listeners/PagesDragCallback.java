/*
 * During a drag, onMove only animates the adapter and records where the drag began and where it
 * currently is. clearView runs when the drag ends. It applies one net move to the activity's page
 * list, refreshes the affected range, stores the new order through PageStore.movePage, and resets
 * both positions to -1.
 */
package app.listeners;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.document.Page;
import app.util.PageStore;

import com.zenlavo.bradera.camscanner.PagesSortingActivity;

import java.util.Objects;

/**
 * Handles drag-to-reorder of pages.
 */
public final class PagesDragCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * -1 means no drag is in progress. fromPosition keeps where the drag began and toPosition the
     * latest slot.
     */
    public int fromPosition = -1;
    public int toPosition = -1;
    public final PagesSortingActivity activity;

    public PagesDragCallback(PagesSortingActivity activity) {
        super(51, 0);
        this.activity = activity;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Both positions must lie inside the list. A drag that never moved leaves them at -1 and
        // is skipped here, but the reset below still runs.
        if (fromPosition >= 0 && fromPosition < activity.pages.size()
                && toPosition >= 0 && toPosition < activity.pages.size()) {
            Page movedPage = (Page) activity.pages.remove(fromPosition);
            activity.pages.add(toPosition, movedPage);

            // Refreshes the span between the two ends inclusive; for example, a move from 5 to 2
            // refreshes 4 items starting at 2.
            if (fromPosition > toPosition) {
                activity.adapter.notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
            } else {
                activity.adapter.notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
            }

            // Stored after the in-memory list changes, so both orders match.
            PageStore.movePage(activity.document, fromPosition, toPosition);
        }

        fromPosition = -1;
        toPosition = -1;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                      RecyclerView.ViewHolder target) {
        int posFrom = viewHolder.getAdapterPosition();
        int posTo = target.getAdapterPosition();

        // Only the first onMove of a drag sets the origin. Later steps such as 2->3 and then 3->4
        // only advance toPosition, so the net move is 2->4.
        if (fromPosition == -1) {
            fromPosition = posFrom;
        }
        toPosition = posTo;

        Objects.requireNonNull(recyclerView.getAdapter())
                .notifyItemMoved(posFrom, posTo);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe directions are 0, so no item is ever swiped.
    }
}
