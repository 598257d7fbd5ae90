/*
 * Lists image albums, each cell showing its Glide-loaded thumbnail and name. Tapping a cell hands
 * the adapter and that cell's position to ImportImageClickListener, which opens the album.
 */
package app.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.callbacks.ImportImageListener;
import app.document.AlbumInfo;

import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public final class ImportImageAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<AlbumInfo> albums;
   /**
    * Must be an ImportImageActivity, because ImportImageClickListener casts it to one to reach its
    * fragment manager and its selection.
    */
   public final ImportImageListener listener;

   public ImportImageAdapter(Context context, ArrayList<AlbumInfo> albums, ImportImageListener listener) {
      this.context = context;
      this.albums = albums;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.albums.size();
   }

   @Override
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
      ImportImageViewHolder holder = (ImportImageViewHolder) viewHolder;
      RequestManager requestManager = Glide.with(context);
      // Each bind starts a new Glide request into the same ImageView. Glide ties the request to
      // the view, so a recycled cell ends up showing the latest album's thumbnail.
      requestManager.as(Drawable.class).load(albums.get(position).thumbnail).into(holder.thumbnail);
      holder.nameText.setText(albums.get(position).name);
      // Only the position is captured, and the album is looked up at click time. The list must
      // therefore still hold that index when the cell is tapped.
      ImportImageClickListener clickListener = new ImportImageClickListener(this, position);
      holder.itemView.setOnClickListener(clickListener);
   }

   @NonNull
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_import_image, parent, false);
      return new ImportImageViewHolder(view);
   }

   public static final class ImportImageViewHolder extends RecyclerView.ViewHolder {
      public final ImageView thumbnail;
      public final TextView nameText;

      public ImportImageViewHolder(View view) {
         super(view);
         thumbnail = (ImageView) view.findViewById(R.id.imgPreviewContainer);
         nameText = (TextView) view.findViewById(R.id.tvNameFolder);
      }
   }
}
