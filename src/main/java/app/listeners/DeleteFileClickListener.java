/*
 * Dialog button handler that deletes the file at the FileInfo's path and asks the media scanner to
 * rescan that path. It then reloads the activity's PDF list and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import app.document.FileInfo;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;

import java.io.File;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final SelectPDFActivity activity;
    public final FileInfo file;

    public DeleteFileClickListener(SelectPDFActivity activity, FileInfo file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File f = new File(file.name);
        f.delete();

        MediaScannerConnection.scanFile(
                activity,
                new String[]{file.name},
                null,
                null
        );

        activity.loadPdfFiles();

        dialog.dismiss();
    }
}
