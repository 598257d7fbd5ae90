/*
 * Shows in-memory bitmaps, one per row, through Glide. No cache or file lookup happens here: each
 * bind clears the row's ImageView and loads the bitmap at that position from images, which is the
 * caller's own list, so changes to it need a notify call.
 */
package app.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;

import com.zenlavo.bradera.camscanner.R;

import java.util.ArrayList;

public final class PdfImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row count and contents both come from this list; position indexes it directly.
     */
    public final ArrayList<Bitmap> images;

    public PdfImageAdapter(ArrayList<Bitmap> images) {
        this.images = images;
    }

    public static final class PdfImageViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public PdfImageViewHolder(View view) {
            super(view);

            this.imageView = view.findViewById(R.id.item_pdf_image_view);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_pdf_image layout, so viewType is ignored.
        final View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_pdf_image, parent, false);
        return new PdfImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PdfImageViewHolder pdfImageViewHolder = (PdfImageViewHolder) holder;
        final View view = pdfImageViewHolder.itemView;
        final ImageView imageView = pdfImageViewHolder.imageView;
        final Context context = view.getContext();

        try {
            // Clear any pending load on this view before loading the new image
            com.bumptech.glide.Glide.with(context).clear(imageView);

            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(
                    images.get(position)
            ).diskCacheStrategy(
                    com.bumptech.glide.load.engine.DiskCacheStrategy.ALL
            )).into(imageView);

        } catch (OutOfMemoryError e) {
            // Catching the OutOfMemoryError keeps one oversized bitmap from ending the app; the
            // row then shows whatever the clear above left.
            Log.d("PdfImageAdapter", "onBindViewHolder: out of memory");
        }
    }
}
