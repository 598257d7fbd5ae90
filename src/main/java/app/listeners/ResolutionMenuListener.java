/*
 * Stores the chosen popup-menu item's id as the camera resolution preference through
 * CameraViewActivity.saveIntPreference.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

public final class ResolutionMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CameraViewActivity activity;

    public ResolutionMenuListener(CameraViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CameraViewActivity cameraViewActivity = this.activity;
        cameraViewActivity.saveIntPreference(menuItem.getItemId(), "prefs_resolution", "size_resolution");
        // Returning false tells PopupMenu the click was not consumed by this listener.
        return false;
    }
}
