/*
 * Opens a styled dialog titled file_action_title that lists the R.array.items entries for one file
 * row. The picked entry goes to FileActionListener together with the adapter, position and file
 * captured when the row was bound.
 */
package app.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.bradera.camscanner.R;

import java.io.File;

public final class FileActionClickListener implements View.OnClickListener {
   public final FileListAdapter owner;
   public final int position;
   public final File file;

   public FileActionClickListener(FileListAdapter owner, int position, File file) {
      this.owner = owner;
      this.position = position;
      this.file = file;
   }

   @Override
   public final void onClick(View view) {
      FileListAdapter adapter = this.owner;
      Context context = adapter.activity;
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
      String title = context.getString(R.string.file_action_title);
      builder.setTitle(title);
      // A fresh listener for each dialog carries this row's data, so each tap acts on its own
      // file.
      FileActionListener actionListener = new FileActionListener(adapter, position, file);
      builder.setItems(R.array.items, actionListener);
      builder.create().show();
   }
}
