package app.listeners;

import android.view.View;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.otaliastudios.cameraview.i_2;

import app.util.CameraSession;
import hf.b_2;
import hf.d_2;

import java.util.Collections;

public final class CameraViewCallback extends b_2 {
    public final CameraViewActivity activity;

    public CameraViewCallback(CameraViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(d_2 options) {
        CameraViewActivity cameraViewActivity = this.activity;
        cameraViewActivity.resultItems.clear();
        // Keep only the 4:3 picture sizes
        for (Object item : Collections.unmodifiableSet(options.e)) {
            bg.b_2 size = (bg.b_2) item;
            // Exact float compare: 3000 by 4000 gives 0.75 and is kept, while a ratio that rounds
            // to another float is dropped.
            if (((float) size.b) / size.c == 0.75f) {
                cameraViewActivity.resultItems.add(size);
            }
        }
        // Sort then reverse leaves the list in descending order of the size's own ordering.
        Collections.sort(cameraViewActivity.resultItems);
        Collections.reverse(cameraViewActivity.resultItems);
        // Pick the smallest size wider than 1080, or the first one if none is
        for (int i = cameraViewActivity.resultItems.size() - 1; i >= 0; i--) {
            if (((bg.b_2) cameraViewActivity.resultItems.get(i)).b > 1080) {
                cameraViewActivity.savedMode = i;
                return;
            }
            cameraViewActivity.savedMode = 0;
        }
    }

    @Override
    public final void b() {
        CameraViewActivity cameraViewActivity = this.activity;
        cameraViewActivity.binding.captureOverlay.setVisibility(View.VISIBLE);
        // pendingStep is counted only when cameraType is 2.
        if (cameraViewActivity.cameraType == 2) {
            cameraViewActivity.pendingStep++;
        }
    }

    @Override
    public final void c(i_2 result) {
        CameraViewActivity cameraViewActivity = this.activity;
        // Single mode drops earlier captures before the new result is handled on the UI thread.
        if (cameraViewActivity.binding.singleModeButton.isSelected()) {
            CameraSession.clear();
        }
        cameraViewActivity.runOnUiThread(new TaskRunner(this, 0, result));
    }
}
