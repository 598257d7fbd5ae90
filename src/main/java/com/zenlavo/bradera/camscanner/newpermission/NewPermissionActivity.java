/*
 * Screen that shows whether the app has storage access and offers ways to get it. onCreate wires
 * the switch and the two text buttons to listener classes with kind 8, each of which gets this
 * activity. onResume redraws the switch and status text from PermissionChecker every time the
 * screen comes back to the front, so a grant made elsewhere shows up. settingsWatcher is cancelled
 * in onDestroy.
 */
package com.zenlavo.bradera.camscanner.newpermission;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.zenlavo.bradera.camscanner.R;

import app.listeners.ActionClickListener4;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.listeners.DispatchListener3;
import app.listeners.LocaleActivity;
import app.listeners.ResultCallback;
import app.util.PermissionChecker;
import databinding.ActivityNewPermissionBinding;

/**
 * Asks for storage access (all-files access on API 30+, WRITE_EXTERNAL_STORAGE below). Continue
 * opens DocumentsActivity, or DoneActivity when started with key_is_finish (ActionClickListener4
 * kind 8).
 */
public class NewPermissionActivity extends LocaleActivity {
    public ActivityNewPermissionBinding binding;

    /** App details settings (ClickHandler2 kind 8); back from there with access it finishes OK. */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(0, this));

    /** Runtime WRITE_EXTERNAL_STORAGE request below API 30 (DispatchClickListener). */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchListener3(0, this));

    /**
     * Started when the user leaves for the all-files-access settings screen: polls the grant
     * once a second for up to a minute and brings this screen back once access is granted.
     */
    public final CountDownTimer settingsWatcher = new CountDownTimer(60000, 1000) {
        // Each tick re-checks the grant. The first granted tick cancels the remaining ticks and
        // brings this activity back to the top. CLEAR_TOP together with SINGLE_TOP reuses the
        // existing instance instead of stacking a new one, and the return runs onResume, which
        // redraws the state.
        @Override
        public void onTick(long millisUntilFinished) {
            if (PermissionChecker.hasStoragePermission(NewPermissionActivity.this)) {
                cancel();
                Intent back = new Intent(NewPermissionActivity.this, NewPermissionActivity.class);
                back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(back);
            }
        }

        // Nothing happens when the minute runs out without a grant. The user comes back by hand,
        // and onResume shows the current state.
        @Override
        public void onFinish() {
        }
    };

    /**
     * Returns the binding field, which is null before onCreate has run.
     */
    public final ActivityNewPermissionBinding binding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.permissionSwitch.setOnClickListener(new DispatchClickListener(8, this));
        binding.tvGoToSetting.setOnClickListener(new ClickHandler2(8, this));
        binding.tvContinue.setOnClickListener(new ActionClickListener4(8, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after settings and after the
        // permission prompt.
        showPermissionState();
    }

    @Override
    public void onDestroy() {
        // Without this, a countdown still running could start this activity after it has been
        // destroyed.
        settingsWatcher.cancel();
        super.onDestroy();
    }

    /** Switch and status text follow the current grant. */
    private void showPermissionState() {
        boolean granted = PermissionChecker.hasStoragePermission(this);
        binding.permissionSwitch.setChecked(granted);
        // Blue text means granted and red means not granted, so the colour always matches the
        // switch.
        binding.statusText.setText(getString(granted ? R.string.permission_is_allowed : R.string.permission_is_not_allowed));
        binding.statusText.setTextColor(ContextCompat.getColor(this, granted ? R.color.blue_1876fa : R.color.red_ff3b30));
    }
}
