/*
 * Lists importable files, each with its name, modification date, a Glide thumbnail and a checkbox.
 * A row's checkbox is checked when its path appears in selectedPaths, which the adapter only
 * reads. Taps go to ImportFileClickListener, which flips the box and updates the selection kept by
 * the listener activity.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.callbacks.ImportFileListener;
import app.document.FileInfo;

import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class ImportFileAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ImportFileListener listener;
   public final ArrayList<FileInfo> items;
   /**
    * Matched against FileInfo.path with equals on every bind.
    */
   public final ArrayList<String> selectedPaths;

   public ImportFileAdapter(Context context, ArrayList<FileInfo> items, ArrayList<String> selectedPaths, ImportFileListener listener) {
      this.context = context;
      this.items = items;
      this.selectedPaths = selectedPaths;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
      ImportFileViewHolder holder = (ImportFileViewHolder) viewHolder;
      ArrayList<FileInfo> itemList = this.items;
      FileInfo item = itemList.get(position);
      // Reset before the scan because holders are recycled; otherwise a box checked for an earlier
      // row would stay checked.
      holder.checkBox.setChecked(false);
      Iterator<String> selectedIterator = this.selectedPaths.iterator();

      // The scan does not stop at the first match, so a duplicated path only sets the box again.
      while (selectedIterator.hasNext()) {
         String selected = selectedIterator.next();
         if (selected.equals(itemList.get(position).path)) {
            holder.checkBox.setChecked(true);
         }
      }

      holder.nameText.setText(item.name);
      // modifiedTime is unboxed as epoch milliseconds, so a null value throws here. A new
      // formatter using the device locale and time zone is built on each bind; for example, 0
      // gives 01/01/1970    00:00 in UTC.
      String date = (new SimpleDateFormat("dd/MM/yyyy    HH:mm", Locale.getDefault())).format(new Date(item.modifiedTime.longValue()));
      holder.dateText.setText(date);
      ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(item.thumbnailUri).centerCrop()).error(R.drawable.ic_no_pdf)).into(holder.thumbnail);
      // The listener captures this holder and item, not the position.
      ImportFileClickListener clickListener = new ImportFileClickListener(this, holder, item);
      holder.row.setOnClickListener(clickListener);
   }

   @NonNull
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_import_file, parent, false);
      return new ImportFileViewHolder(view);
   }

   public static final class ImportFileViewHolder extends RecyclerView.ViewHolder {
      public final ImageView thumbnail;
      public final TextView nameText;
      public final TextView dateText;
      public final CheckBox checkBox;
      public final View row;

      public ImportFileViewHolder(View view) {
         super(view);
         thumbnail = (ImageView) view.findViewById(R.id.ivImportFile);
         nameText = (TextView) view.findViewById(R.id.tvNameImportFile);
         dateText = (TextView) view.findViewById(R.id.tvDateImportFile);
         checkBox = (CheckBox) view.findViewById(R.id.cbImportFile);
         row = view.findViewById(R.id.viewImportFile);
      }
   }
}
