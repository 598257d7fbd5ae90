/*
 * Removes the bookmark for one file. Every record in the PDF table whose stored URI equals the
 * file's path is deleted by id, and the row swaps its remove-bookmark button for the add-bookmark
 * button. When no record matches, nothing changes.
 */
package app.list;

import android.app.Activity;
import android.view.View;

import com.artifex.mupdf.models.Items;
import com.artifex.mupdf.utils.DbUtils;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
   public final FileListAdapter owner;
   public final File file;
   public final FileListAdapter.FileViewHolder holder;

   public DeleteFileClickListener(FileListAdapter owner, File file, FileListAdapter.FileViewHolder holder) {
      this.owner = owner;
      this.file = file;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = owner.activity;

      for (Items item : DbUtils.init(activity).getPdfDao().getAll()) {
         if (item.getUri().equals(file.getPath())) {
            DbUtils.init(activity).getPdfDao().deleteId(item.getId());
            holder.removeBookmarkButton.setVisibility(View.GONE);
            holder.addBookmarkButton.setVisibility(View.VISIBLE);
         }
      }

   }
}
