package app.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.document.Page;
import app.listeners.ClickHandler;
import app.util.FileUtils;
import app.util.PrefKeys;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import bradera.dispatch.TaskDispatcher;

/**
 * This adapter class is responsible for managing the display of document pages in a {@link RecyclerView}.
 * It binds data to the views for each page item, including the page's thumbnail and its index.
 * @see androidx.recyclerview.widget.RecyclerView.Adapter
 */
public final class PagesAdapter extends RecyclerView.Adapter {
    /**
     * This field points to the activity that this adapter is associated with.
     */
    public final Activity activity;
    public final PageSelectionListener listener;

    /**
     * This field holds a list of the document pages that will be displayed in the RecyclerView.
     */
    public final ArrayList<Page> pages;
    /**
     * Thumbnails are keyed by page id. This map is checked first, before the App cache and the
     * file load.
     */
    public final HashMap<Long, Bitmap> thumbnails = new HashMap<>();

    public PagesAdapter (final Activity activity, final ArrayList<Page> pages, final PageSelectionListener listener) {
        this.activity = activity;

        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public final int getItemCount () {
        return pages.size();
    }

    /**
     * The last position is always drawn as the add item. Its page is not shown or numbered, and it
     * does not get the open or long-press listeners.
     */
    @Override
    public final void onBindViewHolder (final RecyclerView.ViewHolder holder, final int position) {
        final PageViewHolder pageHolder = (PageViewHolder) holder;
        final ArrayList<Page> documents = pages;
        final Page page = documents.get(position);
        TextView tvLastItem = pageHolder.lastItemText;

        if (position == documents.size() - 1) {
            tvLastItem.setVisibility(View.VISIBLE);
            pageHolder.bottomText.setVisibility(View.GONE);
            pageHolder.addTabText.setVisibility(View.VISIBLE);

            //set image List view to white
            Paint paint = new Paint();
            // SRC_ATOP paints white only where the image has alpha. The view is also made
            // invisible, so only its layout space remains.
            ColorFilter filter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            paint.setColorFilter(filter);
            pageHolder.imageView.setLayerPaint(paint);
            pageHolder.imageView.setVisibility(View.INVISIBLE);

            // The last item passes its taps to the shared click handler
            pageHolder.itemView.setOnClickListener(new ClickHandler(8, this));

        } else {
            // Every text view's visibility is set in both branches, because a recycled holder may
            // last have shown the add item.
            pageHolder.imageView.setVisibility(View.VISIBLE);
            pageHolder.lastItemText.setVisibility(View.GONE);
            pageHolder.bottomText.setVisibility(View.VISIBLE);
            pageHolder.addTabText.setVisibility(View.GONE);

            final TextView indexText = pageHolder.indexText;
            // Shown one-based, e.g. position 0 reads "1".
            indexText.setText(String.valueOf(position + 1));

            final PagesAdapter adapter = this;

            final OpenPageListener openListener = new OpenPageListener(adapter, page, position);
            final View itemView = pageHolder.itemView;

            itemView.setOnClickListener(openListener);
            // Listeners are rebuilt on each bind so they carry this page and position.
            itemView.setOnLongClickListener(new OpenMultiSelectListener(this, position));


            // Glide must not start for a finishing or destroyed activity. In that case the image
            // view is left as it was.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                final HashMap<Long, Bitmap> bitmaps = this.thumbnails;
                final boolean containsThumbnail = bitmaps.containsKey(page.id);
                final ImageView imageView = pageHolder.imageView;
                final ProgressBar progressBar = pageHolder.progressBar;

                // Lookup order is adapter map, then App cache, then the file. Each hit hides the
                // spinner and re-enables clicks.
                if (containsThumbnail) {
                    Glide.with(activity).load(bitmaps.get(page.id)).into(imageView);
                    progressBar.setVisibility(View.GONE);
                    itemView.setClickable(true);

                } else {
                    final Pair pair = App.getCachedBitmaps(page.documentId, page.id);

                    // Only a non-null second element counts as a hit. It is copied into thumbnails
                    // so later binds skip the App cache.
                    if (pair != null && pair.second != null) {
                        Glide.with(activity).load((Bitmap) pair.second).into(imageView);
                        bitmaps.put(page.id, (Bitmap) pair.second);

                        progressBar.setVisibility(View.GONE);
                        itemView.setClickable(true);

                    } else {
                        // The item cannot be tapped until ThumbnailLoadCallback runs.
                        itemView.setClickable(false);
                        progressBar.setVisibility(View.VISIBLE);

                        final ThumbnailLoadCallback callback = new ThumbnailLoadCallback(this, pageHolder, page, position);
                        // The parts are document id, "_", page id and the suffix, e.g. 12, "_", 5,
                        // "_modified_image.jpeg".
                        final String fileName = TaskDispatcher.concatFour(String.valueOf(page.documentId), "_", String.valueOf(page.id), "_modified_image.jpeg");

                        FileUtils.loadBitmap(fileName, callback, PrefKeys.primaryKey, PrefKeys.secondaryKey);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, final int viewType) {
        return new PageViewHolder(AdsTrackingHelper.inflateLayout(parent, R.layout.item_page, parent, false));
    }

    /**
     * This class is a ViewHolder implementation that represents an individual item view in the RecyclerView.
     * It contains references to the views within the item layout, making it easy to update their contents when data changes.
     * @see androidx.recyclerview.widget.RecyclerView.ViewHolder
     */
    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final TextView indexText;
        public final TextView addTabText;

        public final TextView bottomText;
        public final TextView lastItemText;

        /**
         * This field hides the inherited itemView, but both refer to the same inflated view.
         */
        public final View itemView;

        public PageViewHolder (final View view) {
            super(view);

            this.itemView = view;
            this.imageView = view.findViewById(R.id.item_page_image_view);

            this.indexText = view.findViewById(R.id.item_page_image_index_text_view);
            this.progressBar = view.findViewById(R.id.item_page_image_progress_bar);

            this.bottomText = view.findViewById(R.id.tvBottom);
            this.lastItemText = view.findViewById(R.id.tvLastItem);
            this.addTabText = view.findViewById(R.id.tvTabAdd);
        }
    }

    /**
     * This interface represents a listener for selecting a page.
     */
    public interface PageSelectionListener {
        // No methods are defined in this interface.
    }
}
