/*
 * Drag-reorders the pages of PagesMultiSelectActivity. f records the first source position and the
 * latest target and tells the adapter about the move. a then applies the recorded move once to
 * activity.pages, stores it with PageStore and puts the document into App.currentDocument.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PageStore;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;

import java.util.Objects;

public final class ReorderCallback extends androidx.recyclerview.widget.p_2.g_2 {

    public final PagesMultiSelectActivity activity;
    /**
     * -1 means no move is recorded. Both fields return to -1 after a so the next drag starts
     * fresh, and the bounds check in a skips unset or out-of-range positions.
     */
    public int fromPosition = -1;
    public int toPosition = -1;

    public ReorderCallback(PagesMultiSelectActivity activity) {
        super(51);
        this.activity = activity;
    }


    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);

        if (fromPosition >=0 && fromPosition < this.activity.pages.size() && this.toPosition >= 0 && this.toPosition < this.activity.pages.size()) {
                // also move in document's page list
                this.activity.pages.add(toPosition, this.activity.pages.remove(fromPosition));
                // Refreshes the whole span between the two positions, inclusive: a move from 1 to
                // 4, or from 4 to 1, refreshes 4 items starting at 1.
                if (fromPosition > toPosition) {
                    this.activity.pagesAdapter.notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
                } else {
                    this.activity.pagesAdapter.notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
                }

                // store move operation
                PageStore.movePage(this.activity.document, fromPosition, toPosition);
                App.currentDocument = this.activity.document;
        }

        this.fromPosition = -1;
        this.toPosition = -1;
    }

    @Override
    public final void f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (this.fromPosition == -1) {
            this.fromPosition = viewHolder.getAdapterPosition();
        }
        this.toPosition = target.getAdapterPosition();
        Objects.requireNonNull(recyclerView.getAdapter()).notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }
}
