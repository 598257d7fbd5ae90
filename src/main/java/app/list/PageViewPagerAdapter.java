/*
 * Fills a pager with one view per page, showing a zoomable page image and its "n / total" index.
 * The image is looked up first in the adapter's own map, then in the App cache, where a hit is
 * copied into the map. Only if both miss does it load asynchronously through FileUtils.loadBitmap
 * with a ScanTaskHandler, with the progress bar shown. There is no constructor, so the caller
 * assigns the fields directly. Each view instantiateItem returns is its own page key, which
 * destroyItem removes and isViewFromObject compares.
 */
package app.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.ScanTaskHandler;
import app.document.Page;
import app.util.FileUtils;
import app.util.PrefKeys;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import bradera.dispatch.TaskDispatcher;
import androidx.viewpager.widget.PagerAdapter;

/**
 * This class populates a pager with one view per document page, each showing the page image and its index.
 * @see PagerAdapter
 */
public final class PageViewPagerAdapter extends PagerAdapter {
    /**
     * All three fields must be set before the pager asks for pages, because getCount and instantiateItem read them
     * unchecked.
     */
    public HashMap<Long, Bitmap> thumbnails;
    /**
     * Read at each call, so replacing the list changes the page count the pager sees on its next
     * query.
     */
    public List<Page> pages;
    public Context context;

    /**
     * Removes the view that instantiateItem added for this position.
     */
    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The object is the view that instantiateItem returned, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final View inflateLayout = LayoutInflater.from(this.context).inflate(R.layout.item_page2, container, false);
        final List<Page> pages = this.pages;
        final Page page = pages.get(position);

        final ImageView previewImage = (PhotoView) inflateLayout.findViewById(R.id.item_page2_image_view);
        final View progressBar = (ProgressBar) inflateLayout.findViewById(R.id.item_page2_image_progress_bar);
        final TextView indexText = inflateLayout.findViewById(R.id.item_page2_image_index_text_view);

        final HashMap<Long, Bitmap> thumbnails = this.thumbnails;
        // Checked by key, so a stored null bitmap would still take this branch.
        final boolean containsKey = thumbnails.containsKey(page.id);

        if (containsKey) {
            previewImage.setImageBitmap(thumbnails.get(page.id));

        } else {
            // The cache is keyed by document id and page id; only the second element of the pair
            // is used as the bitmap.
            final Pair cachedBitmap = App.getCachedBitmaps(page.documentId, page.id);

            if (cachedBitmap != null && cachedBitmap.second != null) {
                previewImage.setImageBitmap((Bitmap) cachedBitmap.second);
                // Storing the hit means the next instantiateItem for this page takes the first
                // branch.
                thumbnails.put(page.id, (Bitmap) cachedBitmap.second);

            } else {
                progressBar.setVisibility(View.VISIBLE);

                // For document 3 and page 12, the parts passed are "3", "_", "12" and
                // "_modified_image.jpeg".
                final String fileName = TaskDispatcher.concatFour(String.valueOf(page.documentId), "_", String.valueOf(page.id), "_modified_image.jpeg");
                final ScanTaskHandler thumbnailLoadCallback = new ScanTaskHandler(this, page, previewImage, progressBar);

                FileUtils.loadBitmap(fileName, thumbnailLoadCallback, PrefKeys.primaryKey, PrefKeys.secondaryKey);
            }
        }

        // Position 0 of five pages shows "1 / 5".
        indexText.setText(String.format(Locale.getDefault(), "%d / %d", position + 1, pages.size()));
        container.addView(inflateLayout);

        return inflateLayout;
    }

    /**
     * Each page object is the view returned by instantiateItem, so identity is enough.
     */
    @Override
    public final boolean isViewFromObject(final View view, final Object data) {
        return (view == data);
    }
}
