/*
 * Binds a document's pages as numbered, selectable tiles. Each tap goes to PageCheckListener, and
 * each checkbox is drawn from selectedIds. Thumbnails come from bitmapCache, then the App-wide
 * cache, then a file load handed to MultiSelectThumbnailCallback; while a load is pending the tile
 * shows a progress bar and ignores taps.
 */
package app.list;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.document.Page;
import app.util.FileUtils;
import app.util.PrefKeys;
import bradera.dispatch.TaskDispatcher;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keyed by page id. This class assigns none of its four fields, so they must be set before the
     * list is bound.
     */
    public HashMap<Long, Bitmap> bitmapCache;
    /**
     * Page ids of checked tiles; only read here.
     */
    public HashSet selectedIds;
    public PageListener listener;
    public List<Page> pages;

    public static final class PageViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public final ImageView thumbnail;
        public final TextView indexText;
        public final ProgressBar progressBar;
        public final CheckBox checkBox;

        public PageViewHolder(View view) {
            super(view);

            this.view = view;
            this.thumbnail = view.findViewById(R.id.item_page_image_view);
            this.indexText = view.findViewById(R.id.item_page_image_index_text_view);
            this.progressBar = view.findViewById(R.id.item_page_image_progress_bar);
            this.checkBox = view.findViewById(R.id.item_page_check_box);
        }
    }

    public interface PageListener {
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_page, parent, false);

        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PageViewHolder pageViewHolder = (PageViewHolder) holder;
        final Page page = this.pages.get(position);

        // Positions are zero-based, so the first tile is labelled 1.
        pageViewHolder.indexText.setText(String.valueOf(position + 1));

        final CheckBox checkBox = pageViewHolder.checkBox;

        // Recycled tiles get their checkbox shown and its checked state reset on every bind.
        if (checkBox.getVisibility() != View.VISIBLE) {
            checkBox.setVisibility(View.VISIBLE);
        }

        checkBox.setChecked(selectedIds.contains(page.id));

        pageViewHolder.view.setOnClickListener(
                new PageCheckListener(this, pageViewHolder, page, position)
        );

        // Both cache hits set the tile clickable again, because a recycled holder may have been
        // left unclickable by an earlier bind whose load was pending.
        if (bitmapCache.containsKey(page.id)) {
            pageViewHolder.thumbnail.setImageBitmap(bitmapCache.get(page.id));
            pageViewHolder.progressBar.setVisibility(View.GONE);
            pageViewHolder.view.setClickable(true);

            return;
        }

        // Only the pair's second bitmap is used; a null pair or null second falls through to the
        // file load.
        Pair<Bitmap, Bitmap> thumbnails = App.getCachedBitmaps(page.documentId, page.id);

        if (thumbnails != null && thumbnails.second != null) {
            pageViewHolder.thumbnail.setImageBitmap(thumbnails.second);

            bitmapCache.put(page.id, thumbnails.second);

            pageViewHolder.progressBar.setVisibility(View.GONE);
            pageViewHolder.view.setClickable(true);

            return;
        }

        // Not clickable until the page image has been loaded
        pageViewHolder.view.setClickable(false);
        pageViewHolder.progressBar.setVisibility(View.VISIBLE);

        // Unlike the list adapters, the decode size comes from PrefKeys.thumbnailWidth and
        // thumbnailHeight rather than the view's layout params. The name parts are document id,
        // underscore, page id, then the modified-image suffix.
        FileUtils.loadBitmap(

                TaskDispatcher.concatFour(
                        String.valueOf(page.documentId),
                        "_",
                        String.valueOf(page.id),
                        "_modified_image.jpeg"
                ),

                new MultiSelectThumbnailCallback(this, pageViewHolder, page, position),
                PrefKeys.thumbnailWidth,
                PrefKeys.thumbnailHeight
        );
    }
}
