/*
 * Applies the flash mode picked from a popup menu to the camera view, saves it as an int code
 * under "prefs_flash" and "mode_flash", and updates the flash icon, so the saved value, the camera
 * and the icon agree.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;
import com.otaliastudios.cameraview.controls.Flash;

public final class FlashMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CameraViewActivity activity;

    public FlashMenuListener(CameraViewActivity cameraViewActivity) {
        this.activity = cameraViewActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultMode = CameraViewActivity.DEFAULT_MODE;
        CameraViewActivity cameraActivity = this.activity;
        // Codes are 0 for auto, 1 on, 2 off and 3 torch; an item with none of these ids changes
        // nothing.
        if (menuItem.getItemId() == R.id.itemFlashAuto) {
            cameraActivity.saveIntPreference(0, "prefs_flash", "mode_flash");
            cameraActivity.binding.cameraView.setFlash(Flash.AUTO);
            cameraActivity.binding.imgFlash.setImageResource(R.drawable.ic_flash_auto);
        } else if (menuItem.getItemId() == R.id.itemFlashOn) {
            cameraActivity.saveIntPreference(1, "prefs_flash", "mode_flash");
            cameraActivity.binding.cameraView.setFlash(Flash.ON);
            cameraActivity.binding.imgFlash.setImageResource(R.drawable.ic_flash_on);
        } else if (menuItem.getItemId() == R.id.itemFlashOff) {
            cameraActivity.saveIntPreference(2, "prefs_flash", "mode_flash");
            cameraActivity.binding.cameraView.setFlash(Flash.OFF);
            cameraActivity.binding.imgFlash.setImageResource(R.drawable.ic_flash_off);
        } else if (menuItem.getItemId() == R.id.itemFlashTorch) {
            cameraActivity.saveIntPreference(3, "prefs_flash", "mode_flash");
            cameraActivity.binding.cameraView.setFlash(Flash.TORCH);
            cameraActivity.binding.imgFlash.setImageResource(R.drawable.ic_flash_torch);
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
