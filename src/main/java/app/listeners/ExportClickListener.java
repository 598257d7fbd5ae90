/*
 * Click handler for the all-documents screen: mode 0 opens settings, and any other mode starts the
 * image-export flow. Both paths open their screen through AdLaunchKt.startActivityAfterAd. The
 * export path first requires PermissionChecker.isGranted to pass for the parent activity;
 * otherwise it hands off to an interstitial and PermissionCallback instead of building the export
 * intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import analytics.Analytics;
import app.util.PermissionChecker;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SettingActivity;

public final class ExportClickListener implements View.OnClickListener {

    public final int mode;
    public final AllDocsFragment fragment;

    public ExportClickListener(AllDocsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AllDocsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), new Intent(fragment.parentActivity, SettingActivity.class));
                return;
            default:
                if (!PermissionChecker.isGranted(fragment.parentActivity)) {
                    // Without permission, navState 4 is recorded on DocumentsActivity before the
                    // interstitial, and PermissionCallback continues from there; no export intent
                    // is built in this branch.
                    DocumentsActivity.navState = 4;

                    AdManager.InstanceHolder.INSTANCE.showInterstitial(fragment.requireActivity(), new PermissionCallback(fragment));
                } else {
                    Analytics.logEvent("a", "use_export_image");

                    Intent intent = new Intent(fragment.parentActivity, SelectPDFActivity.class);
                    intent.putExtra("extract_selection", true);
                    // Undo paths are attached only when some exist, so SelectPDFActivity sees the
                    // extra absent rather than an empty list.
                    if (!fragment.undoPaths.isEmpty()) {
                        intent.putStringArrayListExtra("list_delete_undo", fragment.undoPaths);
                    }

                    AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), intent);
                }
                return;
        }
    }
}
