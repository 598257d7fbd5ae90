/*
 * Takes a bitmap loaded for one page of a document. When a bitmap arrives, it is stored in the
 * app-wide cache and in the activity's thumbnail cache, then shown center-cropped in the thumbnail
 * view.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.document.Document;
import app.util.FileUtils;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.DoneActivity;

// Show loaded bitmap and cache it for reuse
public final class BitmapLoadCallback implements FileUtils.BitmapCallback {

    public final DoneActivity activity;
    public final Document pageInfo;
    public final Long pageId;

    public BitmapLoadCallback(DoneActivity activity, Document pageInfo, Long pageId) {
        this.activity = activity;
        this.pageInfo = pageInfo;
        this.pageId = pageId;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, so nothing is cached and the thumbnail view keeps whatever it
        // showed before.
        if (bitmap != null) {
            App.putCachedBitmaps(pageInfo.id, pageId, null, bitmap);
            activity.thumbnailCache.put(pageId, bitmap);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(bitmap).centerCrop())
                    .into(activity.binding.thumbImage);
        }
    }
}
