/*
 * Click listener that opens the file at a fixed path, passing its Uri, name, MIME type and the
 * activity's pickPasswordLauncher to ShareUtils.openFile.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.util.FileInfoHelper;
import app.util.ShareUtils;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import java.io.File;

public final class OpenPdfClickListener implements View.OnClickListener {
    private final String filePath;
    private final SelectPdfPasswordActivity activity;
    public OpenPdfClickListener(SelectPdfPasswordActivity activity, String filePath) {
        this.activity=activity;
        this.filePath=filePath;
    }

    @Override
    public final void onClick(View view) {
        SelectPdfPasswordActivity passwordActivity = this.activity;
        // The File and Uri are built only at click time, so the path is not checked when the
        // listener is created.
        File file = new File(this.filePath);
        Uri uri = Uri.fromFile(file);
        ShareUtils.openFile(passwordActivity, uri, FileInfoHelper.getFileName(file), FileInfoHelper.getMimeType(file), 0, passwordActivity.pickPasswordLauncher);
    }

}
