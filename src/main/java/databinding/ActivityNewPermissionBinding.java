/*
 * Binds the permission screen's layout to typed fields. inflate builds the view tree, and bind
 * looks up the four children by id under the root. The view given to bind must itself be the
 * ConstraintLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlavo.bradera.camscanner.R;

/** View binding of layout/activity_new_permission.xml: the storage-permission screen with its switch and status. */
public final class ActivityNewPermissionBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final SwitchCompat permissionSwitch;
    public final TextView statusText;
    public final TextView tvGoToSetting;
    public final TextView tvContinue;

    private ActivityNewPermissionBinding(ConstraintLayout rootLayout, SwitchCompat permissionSwitch, TextView statusText,
            TextView tvGoToSetting, TextView tvContinue) {
        this.rootLayout = rootLayout;
        this.permissionSwitch = permissionSwitch;
        this.statusText = statusText;
        this.tvGoToSetting = tvGoToSetting;
        this.tvContinue = tvContinue;
    }

    public static ActivityNewPermissionBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and is not attached. The caller has to add the
        // root, as NewPermissionActivity does with setContentView.
        return bind(inflater.inflate(R.layout.activity_new_permission, null, false));
    }

    public static ActivityNewPermissionBinding bind(View view) {
        // findViewById returns null for an id that is not in the layout, and the final field then
        // keeps that null. A view of the wrong type fails here with ClassCastException.
        return new ActivityNewPermissionBinding((ConstraintLayout) view,
                (SwitchCompat) view.findViewById(R.id.permissionSwitch),
                (TextView) view.findViewById(R.id.statusText),
                (TextView) view.findViewById(R.id.tvGoToSetting),
                (TextView) view.findViewById(R.id.tvContinue));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
