/*
 * Binds the main document list, which may mix Document rows with AdItem ad rows when showDocuments
 * is true. Document rows show name, date, 24-hour time and image count, and get delete, share, tap
 * and long-press listeners; thumbnails come from bitmapCache, then the App-wide cache, then a file
 * load handed to DocumentThumbnailCallback. Ad rows reuse a FrameLayout container and move the
 * ad's own view into it. DeleteConfirmListener reaches actionListener through this adapter to drop
 * a deleted document.
 */
package app.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdItem;
import app.ads2.AdItemBinding;
import app.galdarel.AdsTrackingHelper;
import app.document.Document;
import app.listeners.ClickDispatchListener;
import app.util.FileUtils;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keyed by a document's first page id and filled whenever the App-wide cache supplies a
     * thumbnail.
     */
    public final HashMap<Long, Bitmap> bitmapCache = new HashMap<>();
    /**
     * The caller's list itself, not a copy, so additions or removals made elsewhere show here and
     * need a matching notify call. It may hold Document and AdItem objects.
     */
    public final List<Object> items;
    public final DocumentActionListener actionListener;
    /**
     * Unboxed in getItemViewType, so it must not be null; when false every row is typed 0 and cast
     * to Document, so the list must then hold only documents.
     */
    public final Boolean showDocuments;
    public final Activity activity;

    public DocumentListAdapter(Activity activity, ArrayList items, DocumentActionListener actionListener, Boolean showDocuments) {
        this.activity = activity;
        this.items = items;
        this.actionListener = actionListener;
        this.showDocuments = showDocuments;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 0: document row, 1: ad container
    @Override
    public int getItemViewType(int position) {
        if (this.showDocuments) {
            if (this.items.get(position) instanceof Document) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    public static final class ContainerViewHolder extends RecyclerView.ViewHolder {
        public ContainerViewHolder(View containerView) {
            super(containerView);
        }
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameText;
        public final TextView numPagesText;
        public final TextView timestampText;
        public final ImageView thumbnail;
        public final TextView dateText;
        public final TextView deleteText;
        public final TextView shareText;

        public DocumentViewHolder(View view) {
            super(view);

            this.view = view;
            this.nameText = view.findViewById(R.id.item_document_name_text_view);
            this.timestampText = view.findViewById(R.id.item_document_timestamp_text_view);
            this.numPagesText = view.findViewById(R.id.item_document_num_pages_text_view);
            this.thumbnail = view.findViewById(R.id.item_document_thumbnail_image_view);
            this.dateText = view.findViewById(R.id.item_document_date_text_view);
            this.deleteText = view.findViewById(R.id.tvDeleteDocs);
            this.shareText = view.findViewById(R.id.tvShareDocs);
        }
    }

    /**
     * removeDocument is called by DeleteConfirmListener after PageStore has deleted the document's
     * data.
     */
    public interface DocumentActionListener {
        void showFileOptions(Document document);

        void removeDocument(Document document);

        void removeItem(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets an ad container; AdItemBinding's root must be a FrameLayout
        // for the cast.
        if (viewType == 0) {
            final View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_document, parent, false);
            return new DocumentViewHolder(view);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final FrameLayout view = (FrameLayout) AdItemBinding.inflate(layoutInflater, parent).root;
            return new ContainerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
            final Document document = (Document) this.items.get(position);

            int numPages = document.pageIds.size();
            documentViewHolder.nameText.setText(document.name);
            // Unlike DocumentAdapter, the date keeps its stored order and only dashes become
            // slashes, so yyyy-MM-dd shows as yyyy/MM/dd.
            String expForDate = document.modifiedAt.substring(0, 10);
            if (document.modifiedAt.substring(0, 10).contains("-")) {
                expForDate = expForDate.replaceAll("-", "/");
            }
            // The text after the date and its space is read as a 12-hour time and written as
            // 24-hour, so "02:05:09 PM" becomes "14:05:PM". If it does not parse, the raw text is kept.
            String expString = document.modifiedAt.substring(11);
            // Fixing the locale keeps the AM/PM marker in English regardless of the device
            // setting.
            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
            SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm:a", Locale.US);
            try {
                if (inFormat.parse(document.modifiedAt.substring(11)) != null) {
                    expString = outFormat.format(inFormat.parse(document.modifiedAt.substring(11)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            StringBuffer string = new StringBuffer(expString);
            // Drops characters 5 to 7, leaving hours and minutes: 14:05:PM becomes 14:05 and
            // unparsed 02:05:09 PM becomes 02:05 PM.
            string.delete(5, 8);
            documentViewHolder.dateText.setText(expForDate);
            documentViewHolder.timestampText.setText(string.toString());
            // New listeners are made on every bind, so a recycled holder never keeps one that
            // points at the previous document.
            ClickDispatchListener clickListener3 = new ClickDispatchListener(this, 1, document);
            documentViewHolder.deleteText.setOnClickListener(clickListener3);
            ActionClickListener clickListener2 = new ActionClickListener(this, document, 0);
            documentViewHolder.shareText.setOnClickListener(clickListener2);

            String pagesString = String.format(
                    Locale.getDefault(),
                    "%d image%s", numPages, numPages == 1 ? "" : "s");

            documentViewHolder.numPagesText.setText(pagesString);

            documentViewHolder.view.setOnClickListener(
                    new OpenDocumentListener(this, document)
            );

            // The long-press listener gets this bind's position rather than the document.
            documentViewHolder.view.setOnLongClickListener(new OpenDocumentMultiSelectListener(
                    this, position
            ));

            // Glide refuses to start a load for a destroyed activity, so thumbnails are skipped
            // once the activity is finishing or gone; the text bound above still shows.
            if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                return;
            }

            List<Long> pageIds = document.pageIds;
            // A document with no pages gets no thumbnail.
            if (pageIds.size() <= 0) {
                return;
            }

            final Long documentId = pageIds.get(0);

            if (this.bitmapCache.containsKey(documentId)) {
                // Cached bitmaps go through Glide here, where DocumentAdapter sets them on the
                // view directly.
                com.bumptech.glide.Glide.with(activity)
                        .load(this.bitmapCache.get(documentId))
                        .into(documentViewHolder.thumbnail);
                return;
            }

            Pair<Bitmap, Bitmap> thumbnails = App.getCachedBitmaps(document.id, documentId);

            if (thumbnails != null && thumbnails.second != null) {
                com.bumptech.glide.Glide.with(activity)
                        .load((Bitmap) thumbnails.second)
                        .into(documentViewHolder.thumbnail);
                // Caching the App bitmap under the first page id lets later binds skip the App
                // lookup.
                this.bitmapCache.put(documentId, (Bitmap) thumbnails.second);
                return;
            }

            String string2 = document.id +
                    "_" +
                    documentId +
                    "_modified_image.jpeg";

            // The file load is sized to the thumbnail's layout width and height, and its result
            // goes to DocumentThumbnailCallback with this bind's position.
            FileUtils.loadBitmap(
                    string2,
                    new DocumentThumbnailCallback(this, document, documentId, documentViewHolder, position),
                    documentViewHolder.thumbnail.getLayoutParams().width,
                    documentViewHolder.thumbnail.getLayoutParams().height
            );
        } else {
            final ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
            // The item's view is moved rather than copied; Android's addView throws if a child
            // already has a parent, hence the detach below.
            AdItem item = (AdItem) this.items.get(position);
            // A recycled container may still hold a different ad's view, so it is emptied before
            // the new one is added.
            if (((ViewGroup) containerViewHolder.itemView).getChildCount() > 0) {
                ((ViewGroup) containerViewHolder.itemView).removeAllViews();
            }
            // The ad view may still be attached to a previously bound container
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            ((ViewGroup) containerViewHolder.itemView).addView(item.view);
        }
    }

}
