/*
 * Adapts a CameraViewActivity action callback into one of two activity calls, chosen by the kind
 * given at construction: kind 0 closes the activity, and any other kind switches it to QR mode.
 */
package app.listeners;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

public final class CameraViewListener implements CameraViewActivity.ActionListener {

    public final int kind;
    public final CameraViewActivity activity;

    public CameraViewListener(CameraViewActivity cameraViewActivity, int i) {
        this.kind = i;
        this.activity = cameraViewActivity;
    }

    @Override // com.zenlavo.bradera.camscanner.CameraViewActivity.ActionListener
    public final void onAction() {
        CameraViewActivity cameraViewActivity = this.activity;
        switch (this.kind) {
            case 0:
                cameraViewActivity.finish();
                break;
            default:
                cameraViewActivity.setupQrMode();
                break;
        }
    }
}
