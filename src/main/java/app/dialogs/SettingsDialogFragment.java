/*
 * Builds a two-button alert that sends the user to this app's store listing. Only OK acts; cancel
 * has a null listener, so it just closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenlavo.bradera.camscanner.R;

/** "Rate us" row of the settings screen: OK opens the app's store page. */
public class SettingsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_us)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String pkg = requireContext().getPackageName();
                    try {
                        // The market: scheme needs a store app to handle it. When none is
                        // installed, startActivity throws ActivityNotFoundException and the same
                        // package id is opened as a web page instead. The id comes from the
                        // running context, so it matches whatever build is installed.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
