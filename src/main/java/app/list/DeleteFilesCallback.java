/*
 * When its snackbar closes, deletes each listed path that still exists and asks the media scanner
 * to rescan it. Any path that no longer exists gets a "not deleted" snackbar instead.
 */
package app.list;

import android.media.MediaScannerConnection;

import com.zenlavo.bradera.camscanner.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Deletes the listed paths only if pendingCount is zero when the snackbar is dismissed.
 */
public final class DeleteFilesCallback extends Snackbar.Callback {
    public final ArrayList files;
    /**
     * This counter is shared with the owner. Any nonzero value at dismissal skips the whole batch.
     */
    public final AtomicInteger pendingCount;
    public final FileListAdapter owner;

    public DeleteFilesCallback(FileListAdapter owner, AtomicInteger pendingCount, ArrayList files) {
        super();
        this.owner = owner;
        this.pendingCount = pendingCount;
        this.files = files;
    }

    @Override
    public final void onDismissed(Snackbar transientBottomBar, int event) {
        Snackbar bar = transientBottomBar;
        // The dismiss event code is not checked, so only the counter decides whether files are
        // deleted, whatever closed the bar.
        if (pendingCount.get() == 0) {
            for (String file : (ArrayList<String>) files) {
                File del = new File(file);
                if (del.exists()) {
                    del.delete();
                    // The rescan lets the media store update its entry for the removed path. The
                    // null callback means the scan result is ignored.
                    MediaScannerConnection.scanFile(owner.activity, new String[]{del.getAbsolutePath()}, null, null);
                } else {
                    // One long snackbar is shown per missing path.
                    Snackbar.make(owner.activity.findViewById(android.R.id.content), R.string.snackbar_file_not_deleted, Snackbar.LENGTH_LONG).show();
                }
            }

        }
    }
}
