/*
 * Binds a document's pages as numbered thumbnails with no selection or tap handling. Each tile
 * looks in bitmapCache, then the App-wide cache, and only then starts a file load whose
 * ThumbnailLoadCallback2 hides the progress bar, fills both caches and rebinds the tile. The
 * progress bar is visible only while that load is pending.
 */
package app.list;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.document.Page;
import app.util.FileUtils;
import bradera.dispatch.TaskDispatcher;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;

import java.util.HashMap;
import java.util.List;

public final class PageThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Neither field is assigned here; both must be set before binding, and bitmapCache is also
     * written by ThumbnailLoadCallback2.
     */
    public List<Page> pages;
    public HashMap<Long, Bitmap> bitmapCache;

    public static final class PageThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView indexText;
        public final ProgressBar progressBar;

        public PageThumbnailViewHolder(View view) {
            super(view);

            this.thumbnail = view.findViewById(R.id.item_page_image_view);
            this.indexText = view.findViewById(R.id.item_page_image_index_text_view);
            this.progressBar = view.findViewById(R.id.item_page_image_progress_bar);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_page, parent, false);

        return new PageThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PageThumbnailViewHolder pageViewHolder = (PageThumbnailViewHolder) holder;
        final Page page = this.pages.get(position);

        // Position 0 is labelled 1.
        pageViewHolder.indexText.setText(String.valueOf(position + 1));

        // Cache hits hide the progress bar, since a recycled holder may still show it from a
        // pending load.
        if (bitmapCache.containsKey(page.id)) {
            pageViewHolder.thumbnail.setImageBitmap(bitmapCache.get(page.id));
            pageViewHolder.progressBar.setVisibility(View.GONE);

            return;
        }

        Pair<Bitmap, Bitmap> thumbnails = App.getCachedBitmaps(page.documentId, page.id);

        // A bitmap found in the App-wide cache is stored in bitmapCache by page id, so the next
        // bind takes the first branch.
        if (thumbnails != null && thumbnails.second != null) {
            pageViewHolder.thumbnail.setImageBitmap(thumbnails.second);

            bitmapCache.put(page.id, thumbnails.second);

            pageViewHolder.progressBar.setVisibility(View.GONE);

            return;
        }

        pageViewHolder.progressBar.setVisibility(View.VISIBLE);

        // The load is sized to the thumbnail view's layout width and height, so the layout must
        // give it layout params; the parts given to concatFour are document id, underscore, page
        // id and the modified-image suffix.
        FileUtils.loadBitmap(

                TaskDispatcher.concatFour(
                        String.valueOf(page.documentId),
                        "_",
                        String.valueOf(page.id),
                        "_modified_image.jpeg"
                ),

                new ThumbnailLoadCallback2(this, pageViewHolder, page, position),
                pageViewHolder.thumbnail.getLayoutParams().width,
                pageViewHolder.thumbnail.getLayoutParams().height
        );
    }
}
