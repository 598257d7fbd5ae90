/*
 * Finishes DocumentAdapter's file load of a thumbnail: a non-null bitmap goes into the App-wide
 * cache, the adapter's bitmapCache and the row's image view; a null one is ignored.
 */
package app.list;

import android.graphics.Bitmap;

import app.document.Document;
import app.util.FileUtils;

import com.zenlavo.bradera.camscanner.App;

public final class DocumentThumbnailCallback2 implements FileUtils.BitmapCallback {
    public final DocumentAdapter adapter;
    public final Document document;
    public final Long documentId;
    public final DocumentAdapter.DocumentItemViewHolder holder;
    public final int position;

    public DocumentThumbnailCallback2(
            DocumentAdapter adapter, Document document, Long documentId,
            DocumentAdapter.DocumentItemViewHolder holder, int position) {

        this.adapter = adapter;
        this.document = document;
        this.documentId = documentId;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            // The first slot is stored as null; only the second slot is read back as a thumbnail.
            App.putCachedBitmaps(this.document.id, this.documentId, (Bitmap) null, bitmap);
            adapter.bitmapCache.put(this.documentId, bitmap);
            this.holder.thumbnail.setImageBitmap(bitmap);
            // Rebinding the row at the bind-time position lets it find the bitmap in bitmapCache.
            adapter.notifyItemChanged(this.position);
        }
    }
}
