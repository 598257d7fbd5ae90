/*
 * Handles a flash popup menu choice on the retake camera screen. Each of the four items saves a
 * mode number, applies the matching Flash value to the camera view and swaps the button icon to
 * match.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.otaliastudios.cameraview.controls.Flash;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.R;

// Apply selected flash mode to camera, save it and update the flash icon
public final class FlashMenuListener2 implements PopupMenu.OnMenuItemClickListener {
    public final CameraRetakeActivity activity;

    public FlashMenuListener2(CameraRetakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The saved numbers are 0 for auto, 1 on, 2 off and 3 torch, passed with prefs_flash and
        // mode_flash. Code reading that preference back has to use the same numbering to restore
        // the right mode.
        if (item.getItemId() == R.id.itemFlashAuto) {
            activity.saveIntPreference(0, "prefs_flash", "mode_flash");
            activity.binding.cameraView.setFlash(Flash.AUTO);
            activity.binding.flashButton.setImageResource(R.drawable.ic_flash_auto);
        } else if (item.getItemId() == R.id.itemFlashOn) {
            activity.saveIntPreference(1, "prefs_flash", "mode_flash");
            activity.binding.cameraView.setFlash(Flash.ON);
            activity.binding.flashButton.setImageResource(R.drawable.ic_flash_on);
        } else if (item.getItemId() == R.id.itemFlashOff) {
            activity.saveIntPreference(2, "prefs_flash", "mode_flash");
            activity.binding.cameraView.setFlash(Flash.OFF);
            activity.binding.flashButton.setImageResource(R.drawable.ic_flash_off);
        } else if (item.getItemId() == R.id.itemFlashTorch) {
            activity.saveIntPreference(3, "prefs_flash", "mode_flash");
            activity.binding.cameraView.setFlash(Flash.TORCH);
            activity.binding.flashButton.setImageResource(R.drawable.ic_flash_torch);
        }
        // False is returned for every item, including any item id that matches no branch; such an
        // item changes nothing.
        return false;
    }
}
