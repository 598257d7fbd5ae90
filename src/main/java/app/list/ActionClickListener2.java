/*
 * Handles taps for two unrelated adapters, and the branch is picked by kind, which each
 * constructor fixes. With kind 0 it toggles an image path in ImportImageAdapter2's selection, but
 * only in multi-select mode, and then forwards the tapped path to the fragment's listener. With
 * kind 1 it reads the rename dialog's text and rejects a blank name with a snackbar. Otherwise it
 * renames the FileListAdapter entry at once or, when a PDF of that name already exists under
 * Documents/PDFScanner, only after a warning whose yes button goes to RenameConfirmListener.
 */
package app.list;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DismissDialogListener2;
import app.listeners.ImportImageFragment;
import app.text.StringHelper;

import com.zenlavo.bradera.camscanner.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
   public final int kind;
   public final RecyclerView.Adapter owner;
   public final int position;
   /**
    * Holds the row's view holder for kind 0 and the rename dialog for kind 1. onClick casts it by
    * kind, so the pairing set by the constructors must be kept.
    */
   public final Object target;

   public ActionClickListener2(ImportImageAdapter2 owner, int position, ImportImageAdapter2.ImageViewHolder target) {
      this.kind = 0;
      this.owner = owner;
      this.position = position;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0: {
            ImportImageAdapter2 adapter = (ImportImageAdapter2) owner;
            ArrayList<String> paths = adapter.paths;
            if (adapter.multiSelect) {
               ArrayList<String> selectedCopy = adapter.selectedCopy;
               ImportImageAdapter2.ImageViewHolder holder = (ImportImageAdapter2.ImageViewHolder) target;
               // Selection is toggled by path string: tapping a selected image removes it and
               // hides its mark, and tapping it again adds it back and shows the mark.
               if (selectedCopy.contains(paths.get(position))) {
                  selectedCopy.remove(paths.get(position));
                  holder.selectedMark.setVisibility(View.GONE);
               } else {
                  selectedCopy.add(paths.get(position));
                  holder.selectedMark.setVisibility(View.VISIBLE);
               }
            }

            // Runs in both modes and after the toggle, so the listener already sees the updated
            // selection.
            String path = paths.get(position);
            ((ImportImageFragment) adapter.listener).listener.onItemClick(path);
            break;
         }
         case 1: {
            FileListAdapter adapter = (FileListAdapter) owner;
            AlertDialog dialog = (AlertDialog) target;
            EditText editText = (EditText) dialog.findViewById(R.id.dialog_rename_edit_text);
            // Trimming makes a name of only spaces count as blank, so it goes to the snackbar
            // branch.
            String newName = editText.getText().toString().trim();
            Activity activity = adapter.activity;
            if (TextUtils.isEmpty(newName)) {
               Objects.requireNonNull(activity);
               Snackbar.make(activity.findViewById(android.R.id.content), R.string.snackbar_name_not_blank, Snackbar.LENGTH_LONG).show();
            } else {
               String fName = StringHelper.append(newName, ".pdf");
               String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/PDFScanner/" + fName;
               File e = new File(fullPath);
               int position = this.position;

               if (e.exists()) {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setTitle(R.string.warning);
                  builder.setMessage(R.string.overwrite_message);
                  DismissDialogListener2 dismissListener = new DismissDialogListener2(1);
                  builder.setNegativeButton(com.artifex.mupdf.viewer.R.string.no, dismissListener);
                  // The bare name without .pdf is passed on, the same as in the direct rename
                  // below. The rename and the closing of the rename dialog happen only from the
                  // yes button.
                  RenameConfirmListener confirmListener = new RenameConfirmListener(adapter, position, newName, dialog);
                  builder.setPositiveButton(com.artifex.mupdf.viewer.R.string.yes, confirmListener);
                  builder.create().show();
               } else {
                  adapter.renameFile(position, newName);
                  dialog.dismiss();
               }
            }
            break;
         }
      }

   }

   public ActionClickListener2(FileListAdapter owner, AlertDialog target, int position) {
      this.kind = 1;
      this.owner = owner;
      this.target = target;
      this.position = position;
   }
}
