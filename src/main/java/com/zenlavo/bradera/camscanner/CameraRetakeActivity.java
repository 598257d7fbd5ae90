/*
 * Runs a camera screen for retaking a capture, with a button to import an existing image instead.
 * onCreate inflates the layout, checks that each required child view exists, and wraps them in a
 * binding. It then restores the flash, rotation-icon and grid choices from their own
 * shared-preference files and attaches the camera listener, preview size selector and click
 * handlers. An import needs a permission result for request code 101 before openImportActivity
 * launches the import screen, and the result comes back through importLauncher. The preference
 * getters and saveIntPreference share state with other code only through those preference files.
 */
package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.Analytics;
import app.databinding.CameraRetakeBinding;
import app.listeners.ActivityCallback;
import app.listeners.CameraRetakeCallback;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.listeners.ClickHandler4;
import app.listeners.LocaleActivity;
import app.listeners.MultiActionClickListener;
import app.listeners.RatioFilter;
import app.listeners.SecondaryClickListener;
import app.listeners.ActionClickListener6;
import app.listeners.TaskCallback;
import com.otaliastudios.cameraview.size.Size;

import com.google.android.material.snackbar.Snackbar;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;

import java.util.ArrayList;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

public class CameraRetakeActivity extends LocaleActivity {

    public static final int DEFAULT_VALUE = 0;
    public CameraRetakeBinding binding;
    public final ArrayList<Size> items = new ArrayList<>();
    /**
     * Loaded in onCreate from "prefs_grid"/"mode_grid" (default false); it picks both the 3x3 grid
     * overlay and the grid icon.
     */
    public boolean gridEnabled;
    public int currentMode;
    /**
     * Created while the activity is being constructed, so it is registered before the lifecycle
     * reaches STARTED, as AndroidX requires; each result is handed to ActivityCallback.
     */
    public final ActivityResultLauncher<Intent> importLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(0, this));

    /**
     * The extra set to false asks the import screen for a single image. It runs only after the
     * permission handler below has seen a grant.
     */
    public final void openImportActivity() {
        Intent intent = new Intent(CameraRetakeActivity.this, ImportImageActivity.class);
        intent.putExtra("is_multiple_selected", false);
        importLauncher.launch(intent);

    }

    /**
     * Registered during construction for the same reason as importLauncher; the permission outcome
     * goes to TaskCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new TaskCallback(0,this)
    );

    /**
     * Arguments are value, file name, key, in that order. For example, saveIntPreference(3,
     * "prefs_flash", "mode_flash") makes the next onCreate read 3 from getFlashMode and choose
     * Flash.TORCH; apply() writes asynchronously.
     */
    public final void saveIntPreference(int errorCount, String flashStatus, String errorStatus) {
        getSharedPreferences(flashStatus, MODE_PRIVATE).edit().putInt(errorStatus, errorCount).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; setContentView below attaches it.
        View view = getLayoutInflater().inflate(R.layout.activity_camera_retake, null, false);
        // Every view the layout must contain, checked in this order
        int[] requiredIds = {R.id.btnImportRetake, R.id.camera_import_files, R.id.cameraRetake,
                R.id.constraintBottomLayout, R.id.constraintLayoutBottomRetake, R.id.constraintLayoutTopRetake,
                R.id.imgBorderViewRetake, R.id.imgFlashRetake, R.id.imgGridRetake, R.id.img_import_files,
                R.id.imgImportRetake, R.id.imgResolutionRetake, R.id.imgRotationRetake,
                R.id.imgTakeImageRetake, R.id.progressRetake};
        // Only the first missing ID in array order is reported, by its resource name, before any
        // cast below can fail.
        for (int id : requiredIds) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        // Only the camera, the image views and the progress bar are passed in; the other checked
        // IDs are verified but not bound.
        binding = new CameraRetakeBinding(layout,
                (CameraView) ViewBindings.findChildViewById(view, R.id.cameraRetake),
                layout,
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgBorderViewRetake),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgFlashRetake),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgGridRetake),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgImportRetake),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgResolutionRetake),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgRotationRetake),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imgTakeImageRetake),
                (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressRetake));
        setContentView(layout);
        // Ties the CameraView to this activity's lifecycle, so it opens and closes the camera as
        // the activity resumes and pauses.
        binding.cameraRetake.setLifecycleOwner(this);
        // The border overlay appears only when the caller sets "mode_card_two_side" to true; a
        // missing extra counts as false.
        if (getIntent().getBooleanExtra("mode_card_two_side",false)) {
            binding.imgBorderViewRetake.setVisibility(View.VISIBLE);
        } else {
            binding.imgBorderViewRetake.setVisibility(View.GONE);
        }
        // Stored values 0 to 3 map to AUTO, ON, OFF and TORCH. Any other value leaves the camera's
        // flash and the icon as the layout set them, and each branch reads the preference again.
        if (getFlashMode() == 0) {
            binding.cameraRetake.setFlash(Flash.AUTO);
            binding.imgFlashRetake.setImageResource(R.drawable.ic_flash_auto);
        } else if (getFlashMode() == 1) {
            binding.cameraRetake.setFlash(Flash.ON);
            binding.imgFlashRetake.setImageResource(R.drawable.ic_flash_on);
        } else if (getFlashMode() == 2) {
            binding.cameraRetake.setFlash(Flash.OFF);
            binding.imgFlashRetake.setImageResource(R.drawable.ic_flash_off);
        } else if (getFlashMode() == 3) {
            binding.cameraRetake.setFlash(Flash.TORCH);
            binding.imgFlashRetake.setImageResource(R.drawable.ic_flash_torch);
        }
        // Only the icon changes here; values outside 0 to 2 leave it as inflated.
        if (getRotationMode() == 0) {
            binding.imgRotationRetake.setImageResource(R.drawable.ic_rotation_auto);
        } else if (getRotationMode() == 1) {
            binding.imgRotationRetake.setImageResource(R.drawable.ic_rotation_portrait);
        } else if (getRotationMode() == 2) {
            binding.imgRotationRetake.setImageResource(R.drawable.ic_rotation_landscape);
        }
        gridEnabled = getSharedPreferences("prefs_grid", MODE_PRIVATE).getBoolean("mode_grid", false);
        binding.cameraRetake.setGrid(gridEnabled ? Grid.DRAW_3X3 : Grid.OFF);
        binding.imgGridRetake.setImageResource(gridEnabled ? R.drawable.ic_grid : R.drawable.ic_grid_off);

        binding.cameraRetake.addCameraListener(new CameraRetakeCallback(this));
        // RatioFilter serves as the size selector that CameraView uses to pick the preview stream
        // size.
        binding.cameraRetake.setPreviewStreamSize(new RatioFilter());
        binding.imgFlashRetake.setOnClickListener(new ClickHandler2(0,this));
        binding.imgResolutionRetake.setOnClickListener(new ClickHandler4(1,this));
        binding.imgRotationRetake.setOnClickListener(new ActionClickListener6(1,this));
        binding.imgGridRetake.setOnClickListener(new ClickHandler(1,this));
        binding.imgTakeImageRetake.setOnClickListener(new MultiActionClickListener(1,this));
        binding.imgImportRetake.setOnClickListener(new SecondaryClickListener(1,this));
    }

    public final int getFlashMode() {
        return getSharedPreferences("prefs_flash", MODE_PRIVATE).getInt("mode_flash", 0);
    }

    /**
     * Reads the saved resolution index from "prefs_resolution", with a default of 0 when nothing
     * is stored.
     */
    public final int getResolutionSize() {
        return getSharedPreferences("prefs_resolution", MODE_PRIVATE).getInt("size_resolution", 0);
    }

    public final int getRotationMode() {
        return getSharedPreferences("prefs_rotation", MODE_PRIVATE).getInt("mode_rotation", 0);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, as when the request is interrupted, falls into the else
        // branch and still opens the import screen.
        if (requestCode == 101) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Analytics.logEvent("CameraRetakeActivity", "denied_all_file_permission");
                Snackbar.make(findViewById(android.R.id.content), R.string.snackbar_insufficient_permissions, Snackbar.LENGTH_LONG).show();
            } else {
                Analytics.logEvent("CameraRetakeActivity", "granted_all_file_permission");
                openImportActivity();
            }
        }
    }
}
