/*
 * Serves SelectPDFActivity in two roles: after an ad closes it either finishes the screen or
 * aborts a running extraction, and after a launched activity returns it reloads PDFs when
 * permission is granted.
 */
package app.listeners;

import android.view.View;

import app.ads.AdManager;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.util.PermissionChecker;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;

public final class SelectPdfCallback implements AdManager.OnAdClosedListener, ActivityResultCallback {
    public final SelectPDFActivity activity;

    public SelectPdfCallback(SelectPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {

        // With progress showing and initialPath set, the screen finishes; with progress showing
        // and no initialPath, the extraction is cancelled with interrupt allowed and the progress
        // view reset, leaving the screen open. Without progress it finishes.
        if (activity.progressLayout.getVisibility() == View.VISIBLE) {
            if (activity.initialPath != null) {
                activity.finish();
            } else {
                activity.extractTask.cancel(true);
                activity.resetProgressView();
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;


        // The returned ActivityResult's code and data are not read; permission is checked afresh,
        // and nothing reloads if it is still missing.
        if (PermissionChecker.isGranted(activity)) {
            activity.loadPdfFiles();
        }
    }
}
