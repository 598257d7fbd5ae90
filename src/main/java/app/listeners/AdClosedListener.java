/*
 * Starts the next screen once an ad is closed, choosing by a mode fixed at construction and
 * launching through result launchers held by the owning fragment.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

public final class AdClosedListener implements AdManager.OnAdClosedListener {
    private final int mode;
    private final AllDocsFragment activity;

    public AdClosedListener(AllDocsFragment activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onAdClosed() {
        // Mode 0 opens the permission screen through the camera launcher; every other value opens
        // the camera screen through the PDF picker launcher, so only 0 is special.
        switch (mode){
            case 0:
                activity.cameraLauncher.launch(new Intent(activity.parentActivity, NewPermissionActivity.class));
                return;
            default:
                Intent intent = new Intent(activity.parentActivity, CameraViewActivity.class);
                activity.pdfPickerLauncher.launch(intent);
        }
    }
}
