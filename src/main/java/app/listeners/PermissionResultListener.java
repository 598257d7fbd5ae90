/*
 * Continues the import flow after a storage permission request. A grant moves on to the camera
 * permission, and once that is held an interstitial is shown with an AdClosedListener of type 1.
 * onAdClosed opens the image import screen with is_multiple_selected set, through the fragment's
 * PDF picker launcher.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import app.ads.AdManager;
import app.util.PermissionChecker;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.ImportImageActivity;
import com.zenlavo.bradera.camscanner.R;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;

// Handle storage permission response then continue import flow
public final class PermissionResultListener implements ActivityResultCallback, AdManager.OnAdClosedListener {

    public final AllDocsFragment fragment;

    public PermissionResultListener(AllDocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The launcher behind this callback must deliver a Boolean, since it is cast and unboxed
        // here.
        Boolean granted = (Boolean) result;

        // On denial, the settings snackbar appears only when the system reports that no rationale
        // should be shown, as happens after a permanent decline. Otherwise nothing is shown.
        if (!granted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.parentActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Snackbar snackbar = Snackbar.make(
                        fragment.binding.container, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG);
                snackbar.setAction(
                        fragment.getString(R.string.settings),
                        new ActionClickListener5(0, fragment)
                );
                snackbar.show();
            }
        } else {
            // Without camera permission, the method requests it and returns, so no ad is shown
            // from this call.
            if (!PermissionChecker.hasCameraPermission(fragment.parentActivity)) {
                fragment.permissionLauncher.launch("android.permission.CAMERA");
                return;
            }
            AdManager.Holder.INSTANCE.showInterstitial(
                    fragment.requireActivity(),
                    new AdClosedListener(fragment, 1)
            );
        }
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(
                fragment.requireActivity(),
                ImportImageActivity.class
        );
        intent.putExtra("is_multiple_selected", true);

        fragment.pdfPickerLauncher.launch(intent);
    }
}
