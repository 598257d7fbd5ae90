/*
 * Toggles one file in the import selection. The row's checkbox flips, the path is added to or
 * removed from the activity's selectedNames, and the toolbar title and import button are refreshed
 * from the new count. owner.listener must be an ImportFileActivity, since it is cast to one.
 */
package app.list;

import android.view.View;
import android.widget.CompoundButton;

import app.document.FileInfo;

import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.R;

import java.util.ArrayList;

public final class ImportFileClickListener implements View.OnClickListener {
   public final ImportFileAdapter adapter;
   public final ImportFileAdapter.ImportFileViewHolder holder;
   public final FileInfo item;

   public ImportFileClickListener(ImportFileAdapter adapter, ImportFileAdapter.ImportFileViewHolder holder, FileInfo item) {
      this.adapter = adapter;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ImportFileAdapter owner = this.adapter;
      CompoundButton checkBox = holder.checkBox;
      // The box flips independently of the list, so the two agree only if binding showed the
      // list's state.
      checkBox.setChecked(!checkBox.isChecked());
      String path = item.path;
      ImportFileActivity activity = (ImportFileActivity) owner.listener;
      ArrayList<String> selectedNames = activity.selectedNames;

      if (selectedNames.contains(path)) {
         selectedNames.remove(path);
      } else {
         selectedNames.add(path);
      }

      // For example, three paths give the tv_list_file_selected title formatted with 3 and an
      // enabled import button. Zero paths restore the import_files title and disable the button.
      if (selectedNames.size() != 0) {
         activity.toolbar.setTitle(activity.getString(R.string.tv_list_file_selected, Integer.valueOf(selectedNames.size())));
         activity.importFileText.setEnabled(true);
      } else {
         activity.toolbar.setTitle(activity.getString(R.string.import_files));
         activity.importFileText.setEnabled(false);
      }
   }
}
