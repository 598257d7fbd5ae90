/*
 * Handles two camera option buttons, picked by mode. Mode 0 shows a popup of rotation choices with
 * the current one checked and leaves the choice to RotationMenuListener2. Any other mode opens the
 * system app-details settings screen for this package.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;

import java.util.ArrayList;

public final class CameraOptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraViewActivity activity;

    public CameraOptionsClickListener(CameraViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.pop_up_rotation, popupMenu.getMenu());
                // Collects every valid item index 0..size-1 so the stored rotation mode can be
                // range-checked against the menu.
                ArrayList<Integer> arrayList = new ArrayList();
                for (int i = 0; i < popupMenu.getMenu().size(); i++) {
                    arrayList.add(i);
                }
                // A stored mode outside the menu's indices, for example 5 with a three-item menu,
                // would make getItem below fail. So the rotation preferences are wiped first, and
                // getRotationMode is read again after the wipe.
                if (!arrayList.contains(Integer.valueOf(activity.getRotationMode()))) {
                    activity.getSharedPreferences("prefs_rotation", 0).edit().clear().apply();
                }
                popupMenu.getMenu().getItem(activity.getRotationMode()).setChecked(true);
                popupMenu.setOnMenuItemClickListener(new RotationMenuListener2(activity));
                popupMenu.show();
                return;
            default:
                // Below API 26 this click does nothing.
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addCategory("android.intent.category.DEFAULT").addFlags(268435456).setData(Uri.parse("package:" + activity.getPackageName())));
                    return;
                }
                return;
        }
    }
}
