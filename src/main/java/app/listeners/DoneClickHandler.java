/*
 * Click listener for DoneActivity whose kind picks one of two actions. Kind 0 opens the app's
 * system settings page, and any other kind either routes through an ad when all-files access is
 * missing or opens the PDF picker in extract mode.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import analytics.Analytics;
import app.util.PermissionChecker;

public final class DoneClickHandler implements View.OnClickListener {
    public final int kind;

    public final DoneActivity activity;

    public DoneClickHandler(DoneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DoneActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The package name is fixed in the URI, and the settings page is opened through
                // pdfLauncher so its return reaches that launcher.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.bradera.camscanner"));
                activity.pdfLauncher.launch(intent);
                return;
            default:
                // Without all-files access, the static DocumentsActivity.navState is set to 4
                // before the interstitial, and DoneActivityListener continues after it.
                boolean allFilesGranted = PermissionChecker.isAllFilesAccessGranted(activity);
                if (!allFilesGranted) {
                    DocumentsActivity.navState = 4;
                    AdManager.SingletonHolder.INSTANCE.showInterstitial(activity, new DoneActivityListener(activity));
                } else {
                    Analytics.logEvent(activity.logTag, "use_export_image");
                    // The picker is opened in extract mode only when access is granted, and it is
                    // started after an ad.
                    Intent selectIntent = new Intent(activity, SelectPDFActivity.class);
                    selectIntent.putExtra("extract_selection", true);
                    // The undo-delete list is attached only when non-empty, so a missing extra
                    // means there is nothing to undo.
                    if (!activity.undoDeleteList.isEmpty()) {
                        selectIntent.putStringArrayListExtra("list_delete_undo", activity.undoDeleteList);
                    }
                    AdLaunchKt.startActivityAfterAd(activity, selectIntent);
                }
                return;
        }
    }
}
