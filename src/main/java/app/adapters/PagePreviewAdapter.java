/*
 * Creates one ImageView per PDFPage, as wide as the list, and loads each page's thumbnail Uri into
 * it with Glide. Creating a holder also records the list's width in PrefKeys.pageItemWidth, so the
 * width is only known once the first holder exists. The page list is held by reference, not
 * copied.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.models.PDFPage;
import com.bumptech.glide.Glide;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;

import java.util.ArrayList;

import app.util.PrefKeys;

/**
 * Pages of the PDF being signed, one list-wide image each (PagePreviewActivity pages them with a
 * snap helper; ClickHandler2 derives the page index from the scroll offset and PrefKeys.pageItemWidth).
 */
public final class PagePreviewAdapter extends RecyclerView.Adapter<PagePreviewAdapter.PageHolder> {
    private final PagePreviewActivity activity;
    private final ArrayList<PDFPage> pages;

    public PagePreviewAdapter(PagePreviewActivity activity, ArrayList<PDFPage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // A parent that is not laid out yet has width 0. The stored width then stays as it was,
        // and the item falls back to MATCH_PARENT.
        if (parent.getWidth() > 0) PrefKeys.pageItemWidth = parent.getWidth();
        image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setAdjustViewBounds(true);
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The signed page replaces the thumbnail Uri in place, so a rebind shows the new image.
        Glide.with(activity).load(pages.get(position).getThumbnailUri()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so changes to it show only after the adapter
        // is notified.
        return pages.size();
    }
}
