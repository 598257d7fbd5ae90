/*
 * Dialog button handler that deletes the file named by fileInfo, asks the media scanner to re-read
 * that path, reloads the activity's PDF list and then closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import app.document.FileInfo;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import java.io.File;

public final class DeleteFileDialogListener
        implements DialogInterface.OnClickListener {

   public final SelectPdfPasswordActivity activity;
   public final FileInfo fileInfo;

   public DeleteFileDialogListener(final SelectPdfPasswordActivity selectPdfPasswordActivity  ,
                                   final FileInfo fileInfo) {

      this.activity = selectPdfPasswordActivity;
      this.fileInfo = fileInfo;

   }

   @Override

   public final void onClick(final DialogInterface dialogInterface, final int n) {

      final String[] listFiles;

      final FileInfo fileInfo;

      final SelectPdfPasswordActivity selectPdfPasswordActivity;

      final int defaultState;
      defaultState = SelectPdfPasswordActivity.defaultState;

      selectPdfPasswordActivity = this.activity;


      fileInfo = this.fileInfo;

      // fileInfo.name is used as a full path. The rescan and reload below run whether or not the
      // delete succeeded.
      new File(fileInfo.name).delete();

      listFiles = new String[1];

      listFiles[0] = fileInfo.name;

      // The now-missing path is scanned with no MIME type and no callback, so the media store can
      // update its record of it. The scan runs asynchronously, and the reload below does not wait
      // for it.
      MediaScannerConnection.scanFile
                     (selectPdfPasswordActivity,
                      listFiles,
                      null,
                      null);

      selectPdfPasswordActivity.loadPdfFiles();

      dialogInterface.dismiss();

   }
}
