/*
 * Saves the id of the picked popup-menu item as the camera resolution choice, through the retake
 * activity's preference helper.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraRetakeActivity;

public final class CameraRetakeMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final CameraRetakeActivity activity;

    public CameraRetakeMenuListener(CameraRetakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultValue = CameraRetakeActivity.DEFAULT_VALUE;
        CameraRetakeActivity cameraRetakeActivity = this.activity;
        // The raw menu item id is what gets stored, so whatever reads size_resolution must map ids
        // back to sizes. Returning false reports the click as not handled.
        cameraRetakeActivity.saveIntPreference(item.getItemId(), "prefs_resolution", "size_resolution");
        return false;
    }
}
