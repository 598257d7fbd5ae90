/*
 * Stores the camera rotation mode chosen from a popup menu and shows the matching icon on
 * CameraRetakeActivity. Each choice writes one int, 0 for auto, 1 for portrait or 2 for landscape,
 * under "mode_rotation" in the "prefs_rotation" preferences.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.R;

public final class RotationMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CameraRetakeActivity activity;

    public RotationMenuListener(CameraRetakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultValue = CameraRetakeActivity.DEFAULT_VALUE;
        CameraRetakeActivity r = activity;
        int itemId = item.getItemId();
        if (itemId == R.id.itemRotateAuto) {
            r.saveIntPreference(0, "prefs_rotation", "mode_rotation");
            r.binding.rotationIcon.setImageResource(R.drawable.ic_rotation_auto);
        } else if (itemId == R.id.itemRotatePortrait) {
            r.saveIntPreference(1, "prefs_rotation", "mode_rotation");
            r.binding.rotationIcon.setImageResource(R.drawable.ic_rotation_portrait);
        } else if (itemId == R.id.itemRotateLandscape) {
            r.saveIntPreference(2, "prefs_rotation", "mode_rotation");
            r.binding.rotationIcon.setImageResource(R.drawable.ic_rotation_landscape);
        }
        // Returns false for every item, including unrecognised ones, which leave the preference
        // and icon unchanged.
        return false;
    }
}
