package app.list;

import android.graphics.Bitmap;
import android.view.View;

import app.document.Page;
import app.util.FileUtils;

import com.zenlavo.bradera.camscanner.App;

/**
 * This callback is triggered when a thumbnail bitmap for a selected document page is loaded.
 * It sets the `Bitmap` for the ImageView and caches the bitmap for future use.
 * @see FileUtils.ThumbnailCallback
 */
public final class MultiSelectThumbnailCallback implements FileUtils.ThumbnailCallback {
    public final PageAdapter.PageViewHolder holder;
    public final PageAdapter adapter;
    public final Page page;
    public final int position;

    public MultiSelectThumbnailCallback (final PageAdapter adapter, final PageAdapter.PageViewHolder holder, final Page page, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.page = page;
        this.position = position;
    }

    /**
     * The spinner is hidden and clicks re-enabled on every result, so a failed load leaves a
     * tappable item with no image.
     */
    @Override
    public final void onThumbnailLoaded (final Bitmap bitmap) {
        final PageAdapter.PageViewHolder holder = this.holder;

        holder.progressBar.setVisibility(View.GONE);
        holder.itemView.setClickable(true);

        if (bitmap != null) {
            // Cached app-wide and in the adapter so the next bind skips the file load. The image
            // is set directly and the item is also rebound.
            App.putCachedBitmaps(page.documentId, page.id, null, bitmap);
            adapter.bitmapCache.put(page.id, bitmap);
            holder.thumbnail.setImageBitmap(bitmap);

            adapter.notifyItemChanged(position);
        }
    }
}
