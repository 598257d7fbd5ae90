/*
 * Confirms a multi-item delete in FileListAdapter. The files at the chosen positions leave the
 * list, the selection state and the title are reset, the action listener is told, and an undo
 * snackbar is shown. The undo action and DeleteFilesCallback share one AtomicInteger, and a new
 * one is made for each confirmation.
 */
package app.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.artifex.mupdf.viewer.R;
import com.google.android.material.snackbar.Snackbar;
import com.yandex.mobile.ads.impl.in2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Removes the chosen files from the list, then shows a snackbar with an undo action; they are
 * deleted from storage when it closes without undo.
 */
public final class DeleteItemsConfirmListener implements DialogInterface.OnClickListener {
   public final FileListAdapter owner;
   public final ArrayList positions;
   /**
    * Passed as Snackbar.make's second argument, which that overload takes as the string resource
    * id of the text. The shown duration is always LENGTH_LONG.
    */
   public final int snackbarDuration;

   public DeleteItemsConfirmListener(FileListAdapter owner, ArrayList positions, int snackbarDuration) {
      this.owner = owner;
      this.positions = positions;
      this.snackbarDuration = snackbarDuration;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      FileListAdapter adapter = owner;
      ArrayList<String> deletedFilePaths = new ArrayList<>();
      ArrayList<File> deletedFiles = new ArrayList<>();
      Iterator<Integer> positionIterator = ((ArrayList<Integer>) positions).iterator();

      while (positionIterator.hasNext()) {
         int position = positionIterator.next();
         // Out-of-range positions are skipped; for example, positions [0, 5] over three items
         // remove only item 0.
         if (position < adapter.items.size()) {
            File file = (File) adapter.items.get(position);
            deletedFilePaths.add(file.getPath());
            deletedFiles.add((File) adapter.items.get(position));
         }
      }

      // Files are gathered first and removed together, because removing by index inside the loop
      // would shift the later positions.
      adapter.items.removeAll(deletedFiles);
      // The files stay on storage until the snackbar closes without undo (DeleteFilesCallback).
      Activity activity = adapter.activity;

      // Both selection lists are cleared before notifyDataSetChanged, so the rebound rows show no
      // stale selection.
      adapter.selectedPositions.clear();
      positions.clear();
      activity.setTitle(R.string.app_name);
      adapter.notifyDataSetChanged();
      // When the last item is gone, onListEmpty fires before onFilesDeleted.
      if (adapter.items.size() == 0) {
         adapter.actionListener.onListEmpty();
      }

      adapter.actionListener.onFilesDeleted(deletedFilePaths);
      AtomicInteger undoCount = new AtomicInteger();
      Objects.requireNonNull(activity);
      View content = activity.findViewById(android.R.id.content);
      Snackbar snack = Snackbar.make(content, snackbarDuration, Snackbar.LENGTH_LONG);
      in2 undoListener = new in2(adapter, 3, undoCount);
      snack.setAction(snack.getContext().getText(com.zenlavo.bradera.camscanner.R.string.snackbar_undoAction), undoListener);
      DeleteFilesCallback deleteCallback = new DeleteFilesCallback(adapter, undoCount, deletedFilePaths);
      snack.addCallback(deleteCallback);
      snack.show();
   }
}
