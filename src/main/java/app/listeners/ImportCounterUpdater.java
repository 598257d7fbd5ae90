/*
 * Runnable that writes import progress into the tvNumberImportFile view of a dialog. It changes a
 * View, so it has to run on the main thread.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.TextView;

import app.document.ParcelableLabel;

import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.R;

import java.util.ArrayList;
import java.util.Locale;

public final class ImportCounterUpdater implements Runnable {
   public final Dialog dialog;
   public final ArrayList files;
   public final ParcelableLabel file;
   public final int index;
   public final int total;

   public ImportCounterUpdater(final Dialog dialog ,
                final ArrayList files ,
                final ParcelableLabel file ,
                final int index ,
                final int total) {

      this.dialog = dialog;
      this.files = files;
      this.file = file;
      this.index = index;
      this.total = total;

   }

   @Override

   public final void run() {

      final TextView textView;

      final Locale locale;

      final int unset_CODE;

      final int position;

      unset_CODE = ImportFileActivity.UNSET_CODE;

      textView =
              (TextView) this.dialog.findViewById
                              (R.id.tvNumberImportFile);

      locale = Locale.ROOT;

      StringBuilder sb;

      sb = new StringBuilder();

      // indexOf matches with equals, so the label should be in files. If it is not, the position
      // is -1 and the text starts with 0.
      position = this.files.indexOf(this.file);

      // The format is file position/file count, then (index/total) in brackets. The third of 5
      // files at step 4 of 10 shows 3/5 (4/10).
      sb.append(position + 1).append("/")
              .append(this.files.size()).append(" (")
              .append(this.index).append("/")
              .append(this.total).append(")");

      textView.setText(sb.toString());
   }
}
