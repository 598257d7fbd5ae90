package app.list;

import android.app.Activity;
import android.graphics.Bitmap;

import app.document.Document;
import app.util.FileUtils;

import com.zenlavo.bradera.camscanner.App;
import com.bumptech.glide.Glide;

/**
 * This callback is triggered when a thumbnail bitmap for a document is loaded.
 * It sets the bitmap to the {@link DocumentListAdapter.DocumentViewHolder} and caches the bitmap for future use.
 * @see FileUtils.ThumbnailCallback
 */
public final class DocumentThumbnailCallback implements FileUtils.ThumbnailCallback {
    public final DocumentListAdapter adapter;
    public final Document document;
    public final Long documentId;
    public final DocumentListAdapter.DocumentViewHolder holder;
    public final int position;

    public DocumentThumbnailCallback (final DocumentListAdapter adapter, final Document document, final Long documentId, final DocumentListAdapter.DocumentViewHolder holder, final int position) {
        this.adapter = adapter;
        this.document = document;
        this.documentId = documentId;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Does nothing on a null bitmap and never touches the holder's progress or clickability.
     */
    @Override
    public final void onThumbnailLoaded (final Bitmap bitmap) {

        if (bitmap != null) {
            // The App cache gets document.id and documentId, while bitmapCache is keyed by
            // documentId alone.
            App.putCachedBitmaps(document.id, documentId, null, bitmap);
            adapter.bitmapCache.put(documentId, bitmap);
            final Activity activity = adapter.activity;

            // Glide is skipped for a finishing or destroyed activity. Caching and the rebind still
            // run.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(activity).load(bitmap).into(holder.thumbnail);
            }

            adapter.notifyItemChanged(position);
        }
    }
}
