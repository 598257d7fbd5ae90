package app.list;

import android.net.Uri;

import app.ads.AdManager;
import app.util.ShareUtils;

import java.io.File;

/**
 * Opens the chosen file in the viewer after the ad closes. All arguments are captured when the row
 * is tapped.
 */
public final class OpenPdfAfterAd implements AdManager.OnAdClosedListener {
    public final FileListAdapter owner;
    public final File file;
    public final String displayName;
    public final String directory;
    public final int position;

    public OpenPdfAfterAd(FileListAdapter owner, File file, String displayName, String directory, int position) {
        this.owner = owner;
        this.file = file;
        this.displayName = displayName;
        this.directory = directory;
        this.position = position;
    }

    @Override
    public final void onAdClosed() {
        // Uri.fromFile produces a file: scheme URI for the viewer.
        Uri uri = Uri.fromFile(file);
        ShareUtils.openPdfViewer(owner.activity, uri, displayName, directory, position, owner.renameLauncher);
    }
}
