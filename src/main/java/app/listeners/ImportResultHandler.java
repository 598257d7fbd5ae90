/*
 * Shared callback that serves both as an ad-closed listener and as a consumer of a failure. The
 * activity and payload types it expects depend on which path runs and on the mode, and a mismatch
 * fails with ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ads.AdManager;
import app.util.FileInfoHelper;
import app.util.ShareUtils;

import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;

public final class ImportResultHandler implements AdManager.OnAdClosedListener, ll.b_2 {
    private final Object payload;
    private final int mode;

    private final LocaleActivity activity;

    public ImportResultHandler(LocaleActivity activity, Object payload,int mode) {
        this.mode=mode;
        this.activity=activity;
        this.payload=payload;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable)o;
        int requestCode=ImportFileActivity.UNSET_CODE;
        ImportFileActivity importActivity = (ImportFileActivity)activity;
        ((Dialog)payload).dismiss();
        Toast.makeText((Context)importActivity, (CharSequence)importActivity.getString(R.string.tv_create_fail_long_image), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        // Mode 0 expects a DoneActivity with an Intent, mode 2 an OrganizeMergePDFActivity with a
        // File, and any other value a PagesActivity with an Intent.
        switch (mode){
            case 0:
                ((DoneActivity) activity).pickerLauncher.launch((Intent) payload);
                return;
            case 2:
                int requestCode = OrganizeMergePDFActivity.REQUEST_CODE;
                OrganizeMergePDFActivity mergeActivity = (OrganizeMergePDFActivity) activity;
                File file = (File) payload;
                Uri uri1 = Uri.fromFile(file);
                // The file is opened with its name and MIME type taken from the file itself, using
                // the merge activity's viewer launcher.
                ShareUtils.openFile(mergeActivity, uri1, FileInfoHelper.getFileName(file), FileInfoHelper.getMimeType(file), 0, mergeActivity.viewerLauncher);
                return;
            default:
                ((PagesActivity) activity).resultLauncher.launch((Intent) payload);
                return;
        }
    }
}
