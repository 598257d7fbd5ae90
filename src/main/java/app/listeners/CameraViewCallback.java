/*
 * Handles camera events for the camera screen. On open, it keeps the portrait 3:4 picture sizes,
 * sorts them and picks a default index into that list. On shutter, it shows the capture overlay
 * and, for camera type 2, advances a pending step. When the picture arrives, it is handed to a
 * TaskRunner on the UI thread.
 */
package app.listeners;

import android.view.View;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;

import app.util.CameraSession;

import java.util.Collections;

public final class CameraViewCallback extends CameraListener {
    public final CameraViewActivity activity;

    public CameraViewCallback(CameraViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCameraOpened(CameraOptions options) {
        CameraViewActivity cameraViewActivity = this.activity;
        cameraViewActivity.resultItems.clear();
        // Keep only the 4:3 picture sizes
        for (Object item : options.getSupportedPictureSizes()) {
            Size size = (Size) item;
            // The float compare is exact, so 3000x4000 (0.75) passes but sizes whose ratio only
            // comes close to 0.75 are dropped.
            if (((float) size.getWidth()) / size.getHeight() == 0.75f) {
                cameraViewActivity.resultItems.add(size);
            }
        }
        // Sorting and then reversing leaves resultItems in descending order by Size's natural
        // ordering.
        Collections.sort(cameraViewActivity.resultItems);
        Collections.reverse(cameraViewActivity.resultItems);
        // Pick the smallest size wider than 1080, or the first one if none is
        for (int i = cameraViewActivity.resultItems.size() - 1; i >= 0; i--) {
            if (((Size) cameraViewActivity.resultItems.get(i)).getWidth() > 1080) {
                cameraViewActivity.savedMode = i;
                return;
            }
            cameraViewActivity.savedMode = 0;
        }
    }

    @Override
    public final void onPictureShutter() {
        CameraViewActivity cameraViewActivity = this.activity;
        cameraViewActivity.binding.captureOverlay.setVisibility(View.VISIBLE);
        if (cameraViewActivity.cameraType == 2) {
            cameraViewActivity.pendingStep++;
        }
    }

    @Override
    public final void onPictureTaken(PictureResult result) {
        CameraViewActivity cameraViewActivity = this.activity;
        // In single mode, earlier captures are discarded before this picture is processed.
        if (cameraViewActivity.binding.tvSingleMode.isSelected()) {
            CameraSession.clear();
        }
        cameraViewActivity.runOnUiThread(new TaskRunner(this, 0, result));
    }
}
