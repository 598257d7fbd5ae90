/*
 * Dialog button handler that deletes the captured image at a fixed position from both the shared
 * CameraSession list and the activity's cropped list. It then either asks for a retake when none
 * are left or rebuilds the pager.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;

import app.util.CameraSession;

public final class DeleteImageListener
implements DialogInterface.OnClickListener {

    public final CapturedImagesActivity activity;

    public final int position;

    public DeleteImageListener(CapturedImagesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.position;
        boolean z = true;
        // The session list is changed only when the index is in range.
        if (index >= 0) {
            if (index < CameraSession.images.size()) {
                CameraSession.images.remove(index);
            }
        }
        activity.croppedImages.remove(index);

        if (CameraSession.images.size() == 0) {
            activity.logAndRetake("No images to display");
        } else {
            // The adapter is detached, refreshed and reattached so the pager rebuilds its pages
            // from the shortened list.
            activity.viewPager.setAdapter(null);
            activity.adapter.refresh();
            activity.viewPager.setAdapter(activity.adapter);
            androidx.viewpager.widget.ViewPager viewPager = activity.viewPager;
            // Deleting position 0 stays on 0, and any other position moves back one; for example,
            // deleting 3 shows page 2.
            if (index != 0) {
                z = false;
            }
            viewPager.setCurrentItem(z ? 0 : index - 1);
        }
    }
}
