/*
 * Handles two controls on the camera screen. Mode 0 switches to ID-card capture, in some cases
 * only after a confirmation dialog. Any other mode selects single-shot capture. Both paths work
 * directly on the activity's binding views and its mode setup method.
 */
package app.listeners;

import android.view.View;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

public final class CameraModeClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraViewActivity activity;

    public CameraModeClickListener(CameraViewActivity cameraViewActivity, int mode) {
        this.mode = mode;
        this.activity = cameraViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraViewActivity cameraViewActivity = this.activity;
                // The mode switches at once unless the document tab is selected and the thumbnail
                // is visible. In that case the user must confirm first.
                if (!cameraViewActivity.binding.documentModeTab.isSelected() || cameraViewActivity.binding.pagesThumbnail.getVisibility() != View.VISIBLE) {
                    cameraViewActivity.setupIdCardMode();
                    return;
                } else {
                    // The dialog gets a DispatchListener built with code 0; on this path
                    // setupIdCardMode is not called here.
                    cameraViewActivity.showConfirmDialog(new DispatchListener(0, cameraViewActivity));
                    return;
                }
            default:
                CameraViewActivity cameraViewActivity2 = this.activity;
                // Single shot deselects the batch button and hides the page counter and thumbnail,
                // whatever has been captured so far.
                cameraViewActivity2.binding.singleShotButton.setSelected(true);
                cameraViewActivity2.binding.batchShotButton.setSelected(false);
                cameraViewActivity2.binding.pagesCounter.setVisibility(View.GONE);
                cameraViewActivity2.binding.pagesThumbnail.setVisibility(View.GONE);
                return;
        }
    }
}
