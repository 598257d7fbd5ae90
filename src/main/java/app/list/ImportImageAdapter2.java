package app.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.callbacks.ImageSelectListener;
import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * A grid of image paths that marks each path present in selectedPaths. Taps are handled by
 * ActionClickListener2.
 */
public final class ImportImageAdapter2 extends RecyclerView.Adapter<ImportImageAdapter2.ImageViewHolder> {
    public final Context context;
    public final Boolean multiSelect;
    public final ArrayList<String> paths;
    public final ArrayList<String> selectedCopy;
    public final ArrayList<String> selectedPaths;
    public final ImageSelectListener listener;

    public ImportImageAdapter2(Context context, Boolean multiSelect, ArrayList<String> paths, ArrayList<String> selectedPaths, ImageSelectListener imageSelectListener) {
        // selectedCopy holds a snapshot of the selection at construction time. Later changes to
        // selectedPaths do not reach it.
        this.selectedCopy = new ArrayList<>();
        this.context = context;
        this.multiSelect = multiSelect;
        this.paths = paths;
        // selectedPaths is kept by reference, so every bind reflects the caller's current list.
        this.selectedPaths = selectedPaths;
        this.listener = imageSelectListener;
        this.selectedCopy.addAll(selectedPaths);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        return this.paths.size();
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
    public final void onBindViewHolder(ImageViewHolder holder, int position) {
        RequestManager requestManager = Glide.with(this.context);
        String path = this.paths.get(position);
        requestManager.as(Drawable.class).load(path).into(holder.preview);
        // The mark is reset first because recycled holders keep the visibility from their previous
        // item.
        holder.selectedMark.setVisibility(View.GONE);
        // This is a linear scan on every bind. A duplicate entry only sets VISIBLE again.
        for (String p : this.selectedPaths) {
            if (p.equals(this.paths.get(position))) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }
        }

        // The listener captures the position at bind time, so a fresh one is attached on every
        // bind.
        holder.itemView.setOnClickListener(new ActionClickListener2(this, position, holder));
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
    public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_import_image_fragment, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The row height is a quarter of the parent's width, for example 270 px for a 1080 px wide
        // parent. If the parent has not been measured yet, the measured width is 0 and the rows
        // get zero height.
        layoutParams.height = parent.getMeasuredWidth() / 4;
        return new ImageViewHolder(view);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final ImageView selectedMark;

        public ImageViewHolder(View view) {
            super(view);
            this.preview = (ImageView) view.findViewById(R.id.imgPreviewImage);
            this.selectedMark = (ImageView) view.findViewById(R.id.imgSelectedImage);
        }
    }
}
