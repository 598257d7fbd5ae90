/*
 * Handles two camera-screen buttons. Kind 0 opens the flash popup menu with the current flash mode
 * checked and FlashMenuListener handling the picks; any other kind asks the activity's CameraView
 * to take a picture.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;
import com.otaliastudios.cameraview.CameraView;

import java.util.ArrayList;

public final class CameraClickListener implements View.OnClickListener {

    public final int kind;
    public final CameraViewActivity activity;

    public CameraClickListener(CameraViewActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.pop_up_flash, popupMenu.getMenu());
                ArrayList<Integer> arrayList = new ArrayList<>();
                // Collects the indexes 0 to size-1. A stored flash mode outside them clears the
                // prefs_flash preferences; with three items, a stored 5 triggers the clear.
                int i2 = 0;
                while (i2 < popupMenu.getMenu().size()) {
                    arrayList.add(i2);
                    i2++;
                }
                if (!arrayList.contains(activity.getFlashMode())) {
                    activity.getSharedPreferences("prefs_flash", 0).edit().clear().apply();
                }

                // getFlashMode is read again here and used as a menu index, so it must lie within
                // 0 to size-1.
                popupMenu.getMenu().getItem(activity.getFlashMode()).setChecked(true);
                popupMenu.setOnMenuItemClickListener(new FlashMenuListener(activity));
                popupMenu.show();
                break;
            default:
                CameraView cameraView = activity.binding.cameraView;
                cameraView.takePicture();
        }
    }
}
