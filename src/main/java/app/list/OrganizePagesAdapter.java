package app.list;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import com.artifex.mupdf.models.PDFPage;
import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A grid of PDF pages with action-mode multi-select. Deleting removes pages from the list only.
 */
public final class OrganizePagesAdapter extends RecyclerView.Adapter<OrganizePagesAdapter.PageViewHolder> {
    public ActionMode actionMode;
    public final PageActionModeCallback actionModeCallback;
    public final Context context;
    public final List<PDFPage> pages;
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * SparseBooleanArray keeps its keys sorted, so the positions come out in ascending order.
     */
    public final ArrayList getSelectedPositions()
    {
        ArrayList positions = new ArrayList();
        int size = this.selectedItems.size();

        for(int i = 0; i < size; ++i) {
            positions.add(Integer.valueOf(this.selectedItems.keyAt(i)));
        }
        return positions;
    }

    public final class PageActionModeCallback implements ActionMode.Callback {
        public final View decorView;

        /*
         * Clean up when action mode is destroyed
         */
        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            // The positions are read before clearing so each formerly selected row is rebound and
            // its mark hidden.
            ArrayList sortedPositions = getSelectedPositions();
            selectedItems.clear();

            for (Integer position : (ArrayList<Integer>) sortedPositions) {
                notifyItemChanged(position.intValue());
            }

            // Nulling the mode lets PageClickListener start a new one on the next tap.
            actionMode = null;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        /*
         * Handle action mode item selection (e.g., delete)
         */
        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                ArrayList sortedPositions = getSelectedPositions();
                // Descending order means each removal shifts only indices above the ones still
                // pending.
                Collections.sort(sortedPositions, new DescendingIntComparator());
                // Each pass removes one run of consecutive positions. For example, {1,3,4} sorts
                // to 4,3,1. The run 4,3 removes index 3 twice and notifies the range (3,2), then 1
                // is removed alone.
                while(!sortedPositions.isEmpty()) {
                    if (sortedPositions.size() == 1) {
                        int index = (Integer)sortedPositions.get(0);
                        pages.remove(index);
                        notifyItemRemoved(index);
                        sortedPositions.remove(0);
                    } else {
                        // Length of the run of consecutive positions at the head of the descending list
                        int runLength = 1;

                        while (sortedPositions.size() > runLength
                                && ((Integer) sortedPositions.get(runLength)).equals((Integer) sortedPositions.get(runLength - 1) - 1)) {
                            ++runLength;
                        }

                        if (runLength == 1) {
                            int index = (Integer) sortedPositions.get(0);
                            pages.remove(index);
                            notifyItemRemoved(index);
                        } else {
                            // The last entry of the run is its lowest index. Repeated removal at
                            // that index takes the following pages as they shift down.
                            int startIndex = (Integer) sortedPositions.get(runLength - 1);

                            for (int removed = 0; removed < runLength; ++removed) {
                                pages.remove(startIndex);
                            }

                            notifyItemRangeRemoved(startIndex, runLength);
                        }

                        // runLength is at least 1 here, so the run is always cleared.
                        if (runLength > 0) {
                            sortedPositions.subList(0, runLength).clear();
                        }
                    }
                }

                // finish triggers onDestroyActionMode, which clears the selection.
                mode.finish();
            }
            // Returning true marks any clicked item as handled.
            return true;
        }

        /*
         * Create action mode menu
         */
        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.activity_organize_pages_action_mode, menu);
            return true;
        }

        public PageActionModeCallback() {
            // The context must be an Activity or this cast throws.
            Activity activity = (Activity) context;
            this.decorView = activity.getWindow().getDecorView();
            this.decorView.getSystemUiVisibility();
        }
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final TextView pageNumber;
        public final ImageView thumbnail;
        public final ImageView selectedMark;

        public PageViewHolder(View view) {
            super(view);
            this.container = (ConstraintLayout) view.findViewById(R.id.constraintMain);
            this.pageNumber = (TextView) view.findViewById(R.id.tvPageNumber);
            this.thumbnail = (ImageView) view.findViewById(R.id.imgPdfImage);
            this.selectedMark = (ImageView) view.findViewById(R.id.imgSelectedImage);
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This adapter should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView}.
     *
     * @param holder the ViewHolder which should be updated to represent the contents of the
     *        item at the given position in the data set.
     * @param position the position of the item within the data set.
     */
    @Override
    public final void onBindViewHolder(PageViewHolder holder, int position) {
        PDFPage page = this.pages.get(position);
        Glide.with(this.context).load(page.getThumbnailUri()).into(holder.thumbnail);
        // The label shows the page's own number, not its row, so after deletions the remaining
        // pages keep their labels.
        holder.pageNumber.setText(String.valueOf(page.getPageNumber()));
        // The int is boxed, so contains compares by value. The list is rebuilt on every bind.
        if (this.getSelectedPositions().contains(position)) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind. It reads the position at click time.
        holder.container.setOnClickListener(new PageClickListener(this, holder));
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder}. Since it will be reused to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder
     */
    @Override
    public final PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdsTrackingHelper.inflateLayout(parent, R.layout.list_item_organize_pages_grid, parent, false);
        return new PageViewHolder(view);
    }

    public OrganizePagesAdapter(Context context, List<PDFPage> pages) {
        super();
        this.pages = pages;
        this.context = context;
        // The callback's constructor casts the context to Activity, so the context must be one.
        this.actionModeCallback = new PageActionModeCallback();
        pages.size();
    }
}
