package app.listeners;

import android.content.Intent;

import activityresult.ActivityResultListener;
import app.ads.AdManager;
import app.util.PermissionChecker;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.ImportImageActivity;
import com.zenlavo.bradera.camscanner.R;
import com.google.android.material.snackbar.Snackbar;
import compat.PermissionUtils;

// Handle storage permission response then continue import flow
public final class PermissionResultListener implements ActivityResultListener, AdManager.OnAdClosedListener {

    public final AllDocsFragment fragment;

    public PermissionResultListener(AllDocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // result is the Boolean from the permission request. A null would throw on unboxing.
        Boolean granted = (Boolean) result;

        if (!granted) {
            // The settings Snackbar appears only when no rationale should be shown. A denial where
            // a rationale still applies shows nothing.
            if (!PermissionUtils.shouldShowRationale(fragment.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Snackbar snackbar = Snackbar.h(
                        R.string.text_you_have_permanently_declined_storage_permission,
                        fragment.binding.container
                );
                snackbar.j(
                        fragment.getString(R.string.settings),
                        new ActionClickListener5(0, fragment)
                );
                snackbar.k();
            }
        } else {
            // Storage is granted but camera is not: request camera and stop. The ad and import
            // wait for a later result.
            if (!PermissionChecker.hasCameraPermission(fragment.activity)) {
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

        // The import picker opens with multiple selection enabled.
        fragment.pdfPickerLauncher.launch(intent);
    }
}
