/*
 * Resets the camera screen on a click. Mode 0 returns everything to plain document capture, and
 * any other mode picks single-side capture in the side picker. Every change goes straight to the
 * activity's binding views and fields, so the activity's binding must exist before a click
 * arrives.
 */
package app.listeners;

import android.view.View;

import app.util.CameraSession;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;

public final class CameraToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraViewActivity activity;

    public CameraToggleClickListener(CameraViewActivity cameraViewActivity, int mode) {
        this.mode = mode;
        this.activity = cameraViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraViewActivity cameraViewActivity = this.activity;
                // The document tab is disabled while the other three are enabled, so the tab that
                // is now active cannot be tapped again.
                cameraViewActivity.binding.firstModeTab.setEnabled(true);
                cameraViewActivity.binding.secondModeTab.setEnabled(true);
                cameraViewActivity.binding.documentModeTab.setEnabled(false);
                cameraViewActivity.binding.lastModeTab.setEnabled(true);
                cameraViewActivity.binding.singleShotButton.setSelected(false);
                cameraViewActivity.binding.batchShotButton.setSelected(true);
                // The counter and thumbnail are hidden even if pages exist.
                // CameraStateClickListener's batch branch shows them again only when
                // CameraSession.capturedImages is not empty.
                cameraViewActivity.binding.pagesCounter.setVisibility(View.GONE);
                cameraViewActivity.binding.pagesThumbnail.setVisibility(View.GONE);
                // The photo camera is opened while the barcode view is paused and hidden, so only
                // the capture view is live.
                cameraViewActivity.binding.cameraView.open();
                cameraViewActivity.binding.barcodeView.pause();
                cameraViewActivity.binding.barcodeView.setVisibility(View.GONE);
                cameraViewActivity.binding.cameraView.setVisibility(View.VISIBLE);
                cameraViewActivity.binding.captureLayout.setVisibility(View.VISIBLE);
                cameraViewActivity.binding.cameraTopBar.setVisibility(View.VISIBLE);
                cameraViewActivity.binding.cameraBottomBar.setVisibility(View.VISIBLE);
                cameraViewActivity.binding.previewLayout.setVisibility(View.GONE);
                cameraViewActivity.binding.previewToolbar.setVisibility(View.GONE);
                cameraViewActivity.binding.previewImage.setVisibility(View.GONE);
                cameraViewActivity.binding.sidePickerOverlay.setVisibility(View.GONE);
                cameraViewActivity.binding.sidePickerLayout.setVisibility(View.GONE);
                cameraViewActivity.binding.modeHintLayout.setVisibility(View.GONE);
                cameraViewActivity.binding.modeHintLayout.setVisibility(View.GONE);
                // The shared CameraSession is reset together with the activity's cameraType,
                // selectedTab and pendingStep, which are all set to 0.
                CameraSession.reset();
                cameraViewActivity.cameraType = 0;
                cameraViewActivity.selectedTab = 0;
                cameraViewActivity.pendingStep = 0;
                cameraViewActivity.binding.firstModeTab.setSelected(false);
                cameraViewActivity.binding.secondModeTab.setSelected(false);
                cameraViewActivity.binding.documentModeTab.setSelected(true);
                cameraViewActivity.binding.lastModeTab.setSelected(false);
                // The tab selection flags are set to match document mode before updateTabLayout(2)
                // runs.
                cameraViewActivity.updateTabLayout(2);
                return;
            default:
                CameraViewActivity cameraViewActivity2 = this.activity;
                // Single-side capture means cameraType 1 with single shot selected. It is the
                // counterpart of ActionClickListener5's type 1, which sets cameraType 2 with batch
                // shot.
                cameraViewActivity2.cameraType = 1;
                cameraViewActivity2.binding.singleSideButton.setSelected(true);
                cameraViewActivity2.binding.idCardButton.setSelected(false);
                cameraViewActivity2.binding.sideExampleImage.setImageResource(R.drawable.ic_example_single_side);
                cameraViewActivity2.binding.singleShotButton.setSelected(true);
                cameraViewActivity2.binding.batchShotButton.setSelected(false);
                cameraViewActivity2.binding.sidePickerLayout.setVisibility(View.GONE);
                cameraViewActivity2.binding.sidePickerOverlay.setVisibility(View.GONE);
                return;
        }
    }
}
