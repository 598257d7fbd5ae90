/*
 * Camera listener for the retake screen: when the camera opens it fills the activity's size list
 * with 3:4 picture sizes in descending natural order and stores a chosen index in currentMode; the
 * shutter shows the controls, and the finished picture is handed to the UI thread.
 */
package app.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;

import com.zenlavo.bradera.camscanner.CameraRetakeActivity;

import java.util.Collections;
import java.util.Iterator;

public final class CameraRetakeCallback extends CameraListener {
    public final CameraRetakeActivity retakeActivity;

    public CameraRetakeCallback(CameraRetakeActivity retakeActivity) {
        this.retakeActivity = retakeActivity;
    }

    @Override
    public final void onCameraOpened(final CameraOptions options) {
        CameraRetakeActivity activity = this.retakeActivity;
        // Cleared first so that reopening the camera does not append the same sizes again.
        activity.items.clear();
        Iterator iterator = options.getSupportedPictureSizes().iterator();

        while (iterator.hasNext()) {
            Size size = (Size) iterator.next();
            // keeps only sizes with a 3:4 aspect ratio
            if ((float) size.getWidth() / (float) size.getHeight() == 0.75F) {
                activity.items.add(size);
            }
        }

        Collections.sort(activity.items);
        // Sorting and then reversing leaves the largest size at index 0.
        Collections.reverse(activity.items);

        // picks the last size in the list that is wider than 1080, else the first one
        int index = activity.items.size() - 1;
        // Example with widths [3000, 1200, 960]: index 2 (960) sets currentMode to 0 and steps
        // down, then index 1 (1200) exceeds 1080 and sets currentMode to 1. An empty list skips
        // the loop and leaves currentMode unchanged.
        if (index >= 0) {
            while (true) {

                if (((Size) activity.items.get(index)).getWidth() > 1080) {
                    activity.currentMode = index;
                    break;
                }
                activity.currentMode = 0;
                if (index == 0) {
                    break;
                }
                --index;
            }
        }
    }

    @Override
    public final void onPictureShutter() {
        this.retakeActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPictureTaken(final PictureResult exception) {
        CameraRetakeActivity activity = this.retakeActivity;
        androidx.room.s_2 errorTask = new androidx.room.s_2(this, 2, exception);
        // The picture result is handled by a runnable built with this listener and the value 2,
        // posted to run on the UI thread.
        activity.runOnUiThread(errorTask);
    }

}
