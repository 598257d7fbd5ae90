package app.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import app.document.Page;
import app.util.FileUtils;

import com.zenlavo.bradera.camscanner.App;
import com.bumptech.glide.Glide;

/**
 * This callback is triggered when a thumbnail bitmap for a document page is loaded.
 * It sets the {@code Bitmap} for the respective ImageView.
 * @see FileUtils.ThumbnailCallback
 */
public final class ThumbnailLoadCallback implements FileUtils.ThumbnailCallback {
    /**
     * This is a reference to the current {@link PagesAdapter} instance from which this callback is created.
     */
    public final PagesAdapter adapter;

    /**
     * This is a reference to the current {@link PagesAdapter.PageViewHolder} instance from which this callback is created.
     */
    public final PagesAdapter.PageViewHolder holder;

    /**
     * This is the {@link Page} whose thumbnail is being loaded.
     */
    public final Page document;

    /**
     * This is the adapter position of the page, refreshed once the thumbnail is loaded.
     */
    public final int position;

    public ThumbnailLoadCallback (final PagesAdapter adapter, final PagesAdapter.PageViewHolder holder, final Page document, final int position) {
        this.adapter = adapter;
        this.holder = holder;

        this.document = document;
        this.position = position;
    }

    /**
     * The spinner is hidden and clicks are re-enabled even on a failed load, so a null bitmap
     * leaves a tappable item with no image.
     */
    @Override
    public final void onThumbnailLoaded (final Bitmap bitmap) {

        final PagesAdapter.PageViewHolder holder = this.holder;
        holder.progressBar.setVisibility(View.GONE);
        holder.itemView.setClickable(true);

        if (bitmap != null) {
            final Page page = this.document;
            final long documentId = page.documentId;

            final long pageId = page.id;
            // The bitmap is stored both app-wide and in the adapter map, so later binds of this
            // page skip the file load.
            App.putCachedBitmaps(documentId, pageId, null, bitmap);
            adapter.thumbnails.put(pageId, bitmap);

            final Activity activity = adapter.activity;

            // Glide is not started for a finishing or destroyed activity. Caching and the item
            // refresh still run.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(activity).load(bitmap).into(holder.imageView);
            }

            // The rebind finds the bitmap in thumbnails and takes the cached branch.
            adapter.notifyItemChanged(position);
        }
    }
}
