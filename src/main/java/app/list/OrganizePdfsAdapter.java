package app.list;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.util.ShareUtils;
import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A grid of PDFs with action-mode multi-select. Deleting here removes entries from the list only
 * and leaves the files on disk.
 */
public final class OrganizePdfsAdapter extends RecyclerView.Adapter<OrganizePdfsAdapter.PdfViewHolder> {
    /**
     * This field is static, so each constructor overwrites the thumbnail folder for every
     * instance.
     */
    public static String cacheDir;
    public final List<File> files;
    public final Context context;
    public final PdfActionModeCallback actionModeCallback;
    public ActionMode actionMode;
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        return files.size();
    }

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


    /**
     * Called by RecyclerView to display the data at the specified position. This adapter should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView}.
     *
     * @param holder the ViewHolder which should be updated to represent the contents of the
     *        item at the given position in the data set.
     * @param position the position of the item within the data set.
     */
    @Override
    public final void onBindViewHolder(PdfViewHolder holder, int position) {
        File file = files.get(position);
        // The thumbnail path is cacheDir plus thumbnailName(name) plus ".jpg". If that file is
        // missing, only the Glide load fails.
        String cacheFile = OrganizePdfsAdapter.cacheDir + ShareUtils.thumbnailName(file.getName()) + ".jpg";
        Glide.with(this.context).load(Uri.fromFile(new File(cacheFile))).into(holder.thumbnail);
        holder.nameText.setText(file.getName());
        // The int is boxed to Integer, so contains compares by value. The list is rebuilt on every
        // bind.
        if (this.getSelectedPositions().contains(position)) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        ActionClickListener clickListener = new ActionClickListener(OrganizePdfsAdapter.this,holder, 1);
        holder.itemLayout.setOnClickListener(clickListener);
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
    public final PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdsTrackingHelper.inflateLayout(parent, R.layout.list_item_organize_pdfs_merge_grid, parent, false);
        return new PdfViewHolder(view);
    }

    public OrganizePdfsAdapter(Context context, List<File> files) {
        super();
        this.files = files;
        this.context = context;
        // The callback's constructor casts the context to Activity, so the context must be one.
        this.actionModeCallback = new PdfActionModeCallback();
        // File.toString yields the path, so cacheDir ends with "/Thumbnails/".
        cacheDir = context.getCacheDir() + "/Thumbnails/";
        files.size();
    }

    public final class PdfActionModeCallback implements ActionMode.Callback {
        public final View decorView;

        /*
         * Handle action mode item selection (e.g., delete)
         */
        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {

                ArrayList sortedPositions = getSelectedPositions();
                // Descending order makes each removal touch only indices above the ones still
                // pending, so those stay valid.
                Collections.sort(sortedPositions, new SortComparator(0));

                // Each pass removes one run of consecutive positions. For example, selection
                // {2,5,6,7} sorts to 7,6,5,2. The run 7,6,5 removes index 5 three times and
                // notifies the range (5,3), then 2 is removed alone.
                while(!sortedPositions.isEmpty()) {
                    if (sortedPositions.size() == 1) {
                        int index = (Integer)sortedPositions.get(0);
                        files.remove(index);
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
                            files.remove(index);
                            notifyItemRemoved(index);
                        } else {
                            // The last entry of the run is its lowest index. Removing at that
                            // index repeatedly takes the following items as they shift down.
                            int startIndex = (Integer) sortedPositions.get(runLength - 1);

                            for (int removed = 0; removed < runLength; ++removed) {
                                files.remove(startIndex);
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

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        /*
         * Create action mode menu
         */
        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.activity_organize_pages_action_mode, menu);
            return true;
        }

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

            // Nulling the mode lets a later selection start a fresh one.
            actionMode = null;
        }

        public PdfActionModeCallback() {
            // The context must be an Activity or this cast throws.
            Activity activity = (Activity) context;
            this.decorView = activity.getWindow().getDecorView();
            this.decorView.getSystemUiVisibility();
        }
    }

    public static final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout itemLayout;
        public final TextView nameText;
        public final ImageView thumbnail;
        public final ImageView selectedMark;

        public PdfViewHolder(View view) {
            super(view);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rLayMain);
            this.nameText = (TextView) view.findViewById(R.id.tvPdfFileNamw);
            this.thumbnail = (ImageView) view.findViewById(R.id.imgPdfImage);
            this.selectedMark = (ImageView) view.findViewById(R.id.imgSelectedImage);
        }
    }
}
