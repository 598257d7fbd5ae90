/*
 * Screen that asks the user for storage access, showing a preview image and three clickable views
 * wired to listener objects. onCreate builds the binding, loads the preview drawable with Glide,
 * sets the content view and attaches the handlers. requestStoragePermission picks between a dialog
 * and the runtime request by API level. Results of the permission request and of started
 * activities arrive through the two launchers registered as fields.
 */
package com.zenlavo.bradera.camscanner.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlavo.bradera.camscanner.R;
import com.google.android.gms.internal.ads.e71;

import com.zenlavo.bradera.camscanner.PermissionDialog;
import app.listeners.ActionClickListener6;
import app.listeners.LocaleActivity;
import app.listeners.ActivityCallback;
import app.listeners.ClickHandler2;
import app.listeners.ClickHandler4;
import app.listeners.TaskCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class PermissionActivity extends LocaleActivity {
    public static final int DEFAULT_CODE = 0;
    public e71 binding;
    /**
     * Registered at field initialisation because the activity-result API requires launchers to be
     * registered before the activity reaches STARTED; registering later, such as inside a click
     * handler, would throw.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(13, this));
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TaskCallback(12, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = e71.a(getLayoutInflater(), null);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_preview_permission).into((ImageView) this.binding.e);
        setContentView((ConstraintLayout) this.binding.b);
        ((TextView) this.binding.g).setOnClickListener(new ClickHandler2(9, this));
        ((TextView) this.binding.f).setOnClickListener(new ClickHandler4(8, this));
        ((ImageView) this.binding.d).setOnClickListener(new ActionClickListener6(10, this));
    }

    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            // From API 30 on a dialog is shown instead of the runtime permission request
            PermissionDialog dialog = new PermissionDialog();
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        } else {
            // Below API 30, for example on API 29, this branch requests the write permission at
            // runtime, and the answer goes to the TaskCallback given to permissionLauncher.
            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
