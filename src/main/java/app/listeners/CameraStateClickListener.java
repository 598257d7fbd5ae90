/*
 * Works like CameraModeClickListener, but for QR capture and batch shot. Mode 0 switches to QR
 * mode, through a confirmation dialog under the same tab-and-thumbnail check. Any other mode
 * selects batch capture.
 */
package app.listeners;

import android.view.View;

import app.util.CameraSession;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

public final class CameraStateClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraViewActivity activity;

    public CameraStateClickListener(CameraViewActivity cameraViewActivity, int mode) {
        this.mode = mode;
        this.activity = cameraViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraViewActivity cameraViewActivity = this.activity;
                if (!cameraViewActivity.binding.documentModeTab.isSelected() || cameraViewActivity.binding.pagesThumbnail.getVisibility() != View.VISIBLE) {
                    cameraViewActivity.setupQrMode();
                    return;
                } else {
                    // The dialog gets a CameraViewListener with code 1; on this path setupQrMode
                    // is not called directly.
                    cameraViewActivity.showConfirmDialog(new CameraViewListener(cameraViewActivity, 1));
                    return;
                }
            default:
                CameraViewActivity cameraViewActivity2 = this.activity;
                cameraViewActivity2.binding.singleShotButton.setSelected(false);
                cameraViewActivity2.binding.batchShotButton.setSelected(true);
                // The counter and thumbnail reappear only when CameraSession already holds
                // captured images; with none, they keep their current visibility.
                if (CameraSession.capturedImages.size() != 0) {
                    cameraViewActivity2.binding.pagesCounter.setVisibility(View.VISIBLE);
                    cameraViewActivity2.binding.pagesThumbnail.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
