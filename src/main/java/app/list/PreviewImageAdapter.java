package app.list;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image per Uri, with no selection or click handling.
 */
public final class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.PreviewViewHolder> {
    /**
     * The list is kept by reference, so changes made by the caller need matching notify calls.
     */
    public final List<Uri> uris;
    public final Context context;
    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public PreviewViewHolder(View row) {
            super(row);
            this.image = (ImageView) row.findViewById(R.id.imgMainPic);
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        return uris.size();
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
    public final void onBindViewHolder(PreviewViewHolder holder, int position) {
        // Glide.with(context) ties requests to that context. For an Activity, the loads are
        // cleared when it is destroyed.
        RequestManager requestManager = Glide.with(this.context);
        Uri uri = this.uris.get(position);
        requestManager.load(uri).into(holder.image);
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
    public final PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdsTrackingHelper.inflateLayout(parent, R.layout.list_item_view_image, parent, false);
        return new PreviewViewHolder(view);
    }

    /**
     * The constructor requires an ArrayList, although the field is declared as a List.
     */
    public PreviewImageAdapter(Context context, ArrayList<Uri> uris) {
        super();
        new SparseBooleanArray();
        this.uris = uris;
        this.context = context;
    }
}
