/*
 * Handles the clicks of two camera-screen buttons, picked by mode: mode 0 toggles the shooting
 * grid, and any other mode checks storage access before calling the activity's observeSettings.
 * The grid state lives in the activity's gridEnabled field. It is written to shared preferences so
 * it persists, then pushed to the camera view and the button icon. How storage access is checked
 * depends on the platform level. When access is missing, one of the activity's launchers asks for
 * it and observeSettings is not called.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import app.util.PermissionChecker;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

import androidx.core.content.ContextCompat;
import com.otaliastudios.cameraview.controls.Grid;

public final class CameraButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the grid toggle, every other value is the storage path.
     */
    public final int mode;
    public final CameraViewActivity activity;

    public CameraButtonClickListener(CameraViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraViewActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Flip the flag first so the preference, the camera grid and the icon below all
                // read the new value.
                activity.gridEnabled = !activity.gridEnabled;
                SharedPreferences.Editor edit = activity.getSharedPreferences("prefs_grid", 0).edit();
                edit.putBoolean("mode_grid", activity.gridEnabled);
                edit.apply();
                activity.binding.cameraView.setGrid(activity.gridEnabled ? Grid.DRAW_3X3 : Grid.OFF);
                activity.binding.imgGrid.setImageResource(activity.gridEnabled ? R.drawable.ic_grid : R.drawable.ic_grid_off);
                return;
            default:
                // From API 30 the check goes through PermissionChecker.hasStorageAccess, and a
                // failed check opens the permission screen through documentLauncher instead of
                // continuing.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!PermissionChecker.hasStorageAccess(activity)) {
                        activity.documentLauncher.launch(new Intent(activity, NewPermissionActivity.class));
                        return;
                    } else {
                        activity.observeSettings();
                        return;
                    }
                } else if (Build.VERSION.SDK_INT >= 23) {
                    // API 23 to 29 use the runtime WRITE_EXTERNAL_STORAGE permission, where 0 is
                    // PERMISSION_GRANTED. Otherwise storagePermissionLauncher asks for it.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        activity.observeSettings();
                        return;
                    } else {
                        activity.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                } else {
                    // Below API 23 permissions are granted at install time, so no check is made.
                    activity.observeSettings();
                    return;
                }
        }
    }
}
