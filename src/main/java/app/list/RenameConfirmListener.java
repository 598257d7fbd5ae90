/*
 * Yes-button handler for the overwrite warning: it renames the adapter entry at position to name
 * and then closes the rename dialog, while AlertDialog closes the warning itself.
 */
package app.list;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class RenameConfirmListener implements DialogInterface.OnClickListener {
   public final FileListAdapter owner;
   public final int position;
   public final String name;
   public final AlertDialog dialog;

   public RenameConfirmListener(FileListAdapter owner, int position, String name, AlertDialog dialog) {
      this.owner = owner;
      this.position = position;
      this.name = name;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      this.owner.renameFile(this.position, this.name);
      this.dialog.dismiss();
   }
}
