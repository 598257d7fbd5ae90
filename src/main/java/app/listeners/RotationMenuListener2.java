/*
 * Applies the camera rotation choice from a popup menu. It stores mode 0 for auto, 1 for portrait
 * or 2 for landscape under mode_rotation in the prefs_rotation preferences, and swaps the rotation
 * button icon to match.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;

public final class RotationMenuListener2 implements PopupMenu.OnMenuItemClickListener {

    public final CameraViewActivity activity;

    public RotationMenuListener2(CameraViewActivity cameraViewActivity) {
        this.activity = cameraViewActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CameraViewActivity cameraViewActivity = this.activity;
        // Every branch returns false, including an unknown item that changes nothing, so the click
        // is reported as not consumed.
        if (menuItem.getItemId() == R.id.itemRotateAuto) {
            cameraViewActivity.saveIntPreference(0, "prefs_rotation", "mode_rotation");
            cameraViewActivity.binding.imgRotation.setImageResource(R.drawable.ic_rotation_auto);
            return false;
        } else if (menuItem.getItemId() == R.id.itemRotatePortrait) {
            cameraViewActivity.saveIntPreference(1, "prefs_rotation", "mode_rotation");
            cameraViewActivity.binding.imgRotation.setImageResource(R.drawable.ic_rotation_portrait);
            return false;
        } else if (menuItem.getItemId() != R.id.itemRotateLandscape) {
            return false;
        } else {
            cameraViewActivity.saveIntPreference(2, "prefs_rotation", "mode_rotation");
            cameraViewActivity.binding.imgRotation.setImageResource(R.drawable.ic_rotation_landscape);
            return false;
        }
    }
}
