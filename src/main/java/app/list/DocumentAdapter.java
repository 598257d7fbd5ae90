/*
 * Binds documents as selectable rows showing name, date, time, image count, checkbox and
 * thumbnail. A row tap goes to DocumentCheckClickListener, which edits selectedIds and rebinds the
 * row, so the checkbox follows the set. Thumbnails are sought in bitmapCache, then the App-wide
 * cache, then read from a file; DocumentThumbnailCallback2 finishes the file load by filling both
 * caches and rebinding the row.
 */
package app.list;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.document.Document;
import app.util.FileUtils;
import bradera.dispatch.TaskDispatcher;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keyed by a document's first page id and filled here and by DocumentThumbnailCallback2. This
     * class assigns none of its four fields, so they must be set before the list is bound.
     */
    public HashMap<Long, Bitmap> bitmapCache;
    public HashSet selectedIds;
    /**
     * DocumentCheckClickListener casts this to ActivityCallback, so a non-null value must be one;
     * null skips the refresh.
     */
    public SelectionListener listener;
    public List<Document> documents;

    public static final class DocumentItemViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameText;
        public final TextView numPagesText;
        public final TextView timestampText;
        public final ImageView thumbnail;
        public final CheckBox checkBox;
        public final TextView dateText;
        public final TextView deleteText;
        public final TextView shareText;

        public DocumentItemViewHolder(View view) {
            super(view);
            this.view = view;
            this.nameText = view.findViewById(R.id.item_document_name_text_view);
            this.timestampText = view.findViewById(R.id.item_document_timestamp_text_view);
            this.numPagesText = view.findViewById(R.id.item_document_num_pages_text_view);
            this.thumbnail = view.findViewById(R.id.item_document_thumbnail_image_view);
            this.checkBox = view.findViewById(R.id.item_document_check_box);
            this.dateText = view.findViewById(R.id.item_document_date_text_view);
            this.deleteText = view.findViewById(R.id.tvDeleteDocs);
            this.shareText = view.findViewById(R.id.tvShareDocs);
        }
    }

    public interface SelectionListener {
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_document, parent, false);
        return new DocumentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DocumentItemViewHolder documentItemViewHolder = (DocumentItemViewHolder) holder;
        final Document document = this.documents.get(position);

        int numPages = document.pageIds.size();
        documentItemViewHolder.nameText.setText(document.name);
        // The first ten characters of modifiedAt are the date; a date with no dash is shown as
        // stored.
        String expForDate = document.modifiedAt.substring(0, 10);
        if (document.modifiedAt.substring(0, 10).contains("-")) {
            // Turns a yyyy-MM-dd date into dd/MM/yyyy
            expForDate = document.modifiedAt.substring(8, 10) + document.modifiedAt.substring(4, 8) + document.modifiedAt.substring(0, 4);
            // The middle piece, modifiedAt characters 4 to 7, carries both dashes, so this replace
            // is what puts slashes between day, month and year.
            expForDate = expForDate.replaceAll("-", "/");
        }

        // The text after the date and its space is read as a 12-hour time and written as 24-hour,
        // so "02:05:09 PM" becomes "14:05:PM". Text that does not parse is kept raw.
        String expString = document.modifiedAt.substring(11);
        // Locale.US makes the AM/PM marker parse and print in English whatever the device locale.
        SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
        SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm:a", Locale.US);
        try {
            // The text is parsed twice, once for the check and once for formatting; any
            // ParseException leaves expString as the raw time.
            if (inFormat.parse(document.modifiedAt.substring(11)) != null) {
                expString = outFormat.format(inFormat.parse(document.modifiedAt.substring(11)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuffer string = new StringBuffer(expString);
        // Drops characters 5 to 7: formatted 14:05:PM loses :PM (the end index is clamped to the
        // length) and raw 02:05:09 PM loses :09, giving 14:05 or 02:05 PM.
        string.delete(5, 8);
        documentItemViewHolder.dateText.setText(expForDate);
        documentItemViewHolder.timestampText.setText(string);

        // 1 gives "1 image"; 0 or 3 give "0 images" or "3 images".
        String pagesString = String.format(
                Locale.getDefault(),
                "%d image%s", numPages, numPages == 1 ? "" : "s");

        documentItemViewHolder.numPagesText.setText(pagesString);

        CheckBox checkBox = documentItemViewHolder.checkBox;

        // Holders are recycled, so the checkbox and both action labels are reset on every bind.
        if (checkBox.getVisibility() != View.VISIBLE) {
            checkBox.setVisibility(View.VISIBLE);
        }

        documentItemViewHolder.deleteText.setVisibility(View.GONE);
        documentItemViewHolder.shareText.setVisibility(View.GONE);

        checkBox.setChecked(selectedIds.contains(document.id));

        documentItemViewHolder.view.setOnClickListener(
                new DocumentCheckClickListener(this, documentItemViewHolder, document, position)
        );

        List<Long> pageIds = document.pageIds;
        // With no pages the method stops once the text and checkbox are bound.
        if (pageIds.size() <= 0) {
            return;
        }

        final Long documentId = pageIds.get(0);

        final ImageView thumbnail = documentItemViewHolder.thumbnail;

        if (this.bitmapCache.containsKey(documentId)) {
            thumbnail.setImageBitmap(this.bitmapCache.get(documentId));
            return;
        }

        // Only the pair's second bitmap serves as a thumbnail; a null pair or null second falls
        // through to the file load.
        Pair<Bitmap, Bitmap> thumbnails = App.getCachedBitmaps(document.id, documentId);

        if (thumbnails != null && thumbnails.second != null) {
            thumbnail.setImageBitmap((Bitmap) thumbnails.second);
            this.bitmapCache.put(documentId, (Bitmap) thumbnails.second);
            return;
        }

        // These parts match the file name DocumentListAdapter builds by concatenation: document
        // id, underscore, first page id, modified-image suffix.
        String string2 = TaskDispatcher.concatFour(
                String.valueOf(document.id),
                "_",
                String.valueOf(documentId),
                "_modified_image.jpeg");

        FileUtils.loadBitmap(

                string2,

                new DocumentThumbnailCallback2(this, document, documentId, documentItemViewHolder, position),
                thumbnail.getLayoutParams().width,
                thumbnail.getLayoutParams().height

        );
    }
}
