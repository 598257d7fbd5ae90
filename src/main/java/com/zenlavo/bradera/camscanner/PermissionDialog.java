/*
 * Dialog that explains storage access and sends the user to the system settings screen. The Permit
 * button is rebound in onStart so that pressing it launches settings without closing the dialog.
 * When settings returns, the callback notifies the host activity, if it implements
 * PermissionListener, and then dismisses. Cancel notifies the host too, so the host re-checks the
 * grant in both cases and decides what comes next.
 */
package com.zenlavo.bradera.camscanner;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Explains all-files access (API 30+) and opens its settings screen; when the user comes back the
 * host, if it is a PermissionListener, is told to check the grant again.
 */
public class PermissionDialog extends DialogFragment {
    /** The same host callback as PermissionFragment's: the fragment's "action" is this result. */
    public interface PermissionListener extends PermissionFragment.PermissionListener {
        /**
         * Called after a return from settings or after cancel. No result is passed, so the host
         * has to check the grant itself.
         */
        void onPermissionResult();

        @Override
        default void onPermissionAction() {
            // Routes the parent interface's call here, so a host written for PermissionFragment
            // works with this dialog unchanged.
            onPermissionResult();
        }
    }

    /**
     * Registered as a field initializer, which is before the fragment is created, as the Activity
     * Result API requires.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (getActivity() instanceof PermissionListener) {
                    ((PermissionListener) getActivity()).onPermissionResult();
                }
                // Dismissing with state loss allowed means this does not throw if the fragment's
                // state has already been saved when the result arrives.
                dismissAllowingStateLoss();
            });

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A button set through the builder always dismisses the dialog, so the positive listener
        // stays null here and the real Permit action is put on the button itself in onStart.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_title)
                .setMessage(getString(R.string.permission_messenger).trim())
                .setPositiveButton(R.string.permission_permit, null)
                .setNegativeButton(R.string.permission_cancel, (dialog, which) -> {
                    if (getActivity() instanceof PermissionListener) {
                        ((PermissionListener) getActivity()).onPermissionResult();
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog stays open until the settings screen returns.
        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Below API 30 there is no all-files-access screen, so the app details page opens
            // instead. Both intents point at this app through the package: URI.
            Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()))
                    : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().getPackageName()));
            settingsLauncher.launch(intent);
        });
    }
}
