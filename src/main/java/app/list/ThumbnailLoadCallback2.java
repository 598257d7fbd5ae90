/*
 * Completes PageThumbnailAdapter's file load for one page tile: the progress bar is hidden
 * whatever the outcome, and a non-null bitmap is cached in both places, shown, and its tile
 * rebound.
 */
package app.list;

import android.graphics.Bitmap;
import android.view.View;

import app.document.Page;
import app.util.FileUtils;

import com.zenlavo.bradera.camscanner.App;

public final class ThumbnailLoadCallback2 implements FileUtils.BitmapCallback {
    public final PageThumbnailAdapter adapter;
    public final PageThumbnailAdapter.PageThumbnailViewHolder holder;
    public final Page page;
    public final int position;

    public ThumbnailLoadCallback2(PageThumbnailAdapter adapter, PageThumbnailAdapter.PageThumbnailViewHolder holder, Page page, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.page = page;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Hidden before the null check, so a failed load does not leave the spinner running.
        this.holder.progressBar.setVisibility(View.GONE);
        if (bitmap != null) {
            App.putCachedBitmaps(this.page.documentId, this.page.id, null, bitmap);
            adapter.bitmapCache.put(this.page.id, bitmap);
            this.holder.thumbnail.setImageBitmap(bitmap);
            // The rebind at the bind-time position finds the bitmap in bitmapCache.
            adapter.notifyItemChanged(this.position);
        }
    }
}
