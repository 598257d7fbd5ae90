/*
 * Reacts to a storage-permission result for the documents fragment and also serves as an ad-close
 * listener. A granted result logs and calls showAdAndProceed; a denied result logs, shows a toast
 * and, when the system will not show a rationale, a snackbar whose action opens settings through
 * DispatchClickListener. onAdClosed opens NewPermissionActivity through the fragment's
 * cameraLauncher.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.ads.AdManager;
import analytics.Analytics;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

import com.google.android.material.snackbar.Snackbar;

public final class PermissionCallback implements g.b_2, AdManager.OnAdClosedListener {
    public final AllDocsFragment activity;

    public PermissionCallback(AllDocsFragment allDocsFragment) {
        this.activity = allDocsFragment;
    }

    @Override
    public void b(Object obj) {
        // A null argument would throw NullPointerException when unboxed below.
        Boolean bool = (Boolean) obj;

        String sortMethodKey = AllDocsFragment.sortMethodKey;

        AllDocsFragment allDocsFragment = this.activity;

        boolean boolValue = bool;
        if (boolValue) {
            Analytics.logEvent("a", "granted_all_file_permission");
            allDocsFragment.showAdAndProceed();
        } else {
            // Which permission is checked depends on API level: READ_MEDIA_IMAGES from 33 on,
            // WRITE_EXTERNAL_STORAGE below.
            if (Build.VERSION.SDK_INT >= 33) {
                String permission = "android.permission.READ_MEDIA_IMAGES";
                boolean shouldShowRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(allDocsFragment.parentActivity, permission);

                // shouldShowRequestPermissionRationale returns false after the user chose not to
                // be asked again, and also before any request, so only then is the settings
                // snackbar offered.
                if (!shouldShowRationale) {
                    String message = allDocsFragment.getString(R.string.snackbar_insufficient_permissions);
                    Snackbar snackbar = Snackbar.make(allDocsFragment.binding.container, message, Snackbar.LENGTH_LONG);

                    DispatchClickListener listener = new DispatchClickListener(0, allDocsFragment);
                    snackbar.setAction(snackbar.getContext().getText(R.string.tv_setting), listener);
                    snackbar.show();
                }
            } else {
                String permission2 = "android.permission.WRITE_EXTERNAL_STORAGE";
                boolean shouldShowRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(allDocsFragment.parentActivity, permission2);

                if (!shouldShowRationale) {
                    String message = allDocsFragment.getString(R.string.snackbar_insufficient_permissions);
                    Snackbar snackbar = Snackbar.make(allDocsFragment.binding.container, message, Snackbar.LENGTH_LONG);

                    DispatchClickListener listener2 = new DispatchClickListener(0, allDocsFragment);
                    snackbar.setAction(snackbar.getContext().getText(R.string.tv_setting), listener2);
                    snackbar.show();
                }
            }

            Analytics.logEvent("a", "denied_all_file_permission");

            // The toast appears on every denial, alongside the snackbar when one is shown.
            Toast.makeText(allDocsFragment.parentActivity, allDocsFragment.getString(R.string.snackbar_insufficient_permissions), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdClosed() {
        AllDocsFragment allDocsFragment = this.activity;
        allDocsFragment.cameraLauncher.launch(new Intent(allDocsFragment.parentActivity, NewPermissionActivity.class));
    }
}
