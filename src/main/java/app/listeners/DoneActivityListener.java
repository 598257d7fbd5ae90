/*
 * Continues a tool flow from the done screen when an activity result returns. Without storage
 * permission it does nothing; otherwise the static DocumentsActivity.navState picks the tool. Most
 * tools log an analytics event and start their selection screen through startActivityAfterAd,
 * while reorder starts directly for a result. onAdClosed opens the permission screen through the
 * picker launcher.
 */
package app.listeners;

import android.content.Intent;

import analytics.Analytics;
import app.ads.AdLaunchKt;
import app.ads.AdManager;
import app.util.PermissionChecker;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;
import androidx.activity.result.ActivityResultCallback;

public final class DoneActivityListener implements
        ActivityResultCallback,
        AdManager.OnAdClosedListener {

    public final DoneActivity activity;

    public DoneActivityListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result object is not read. Only the current storage permission decides whether to
        // continue, so a denied request ends the flow with no message.
        if (!PermissionChecker.hasStoragePermission(activity)) return;

        // navState is a static field set outside this class, so it has to hold the wanted tool
        // before this result arrives. A value with no branch, such as 0 or 8, does nothing.
        if (DocumentsActivity.navState == 11) {
            activity.showImportDialog();
        } else if (DocumentsActivity.navState == 1) {
            Analytics.logEvent(
                    activity.logTag,
                    "use_merge_pdf_file"
            );

            Intent intent = new Intent(
                    activity,
                    SelectPDFActivity.class
            );
            intent.putExtra(
                    "multiple_selection",
                    true
            );
            // The undo-delete list is attached only when non-empty, so for an empty list the next
            // screen gets no list_delete_undo extra at all.
            if (!(activity.undoDeleteList.size() == 0)) {
                intent.putStringArrayListExtra(
                        "list_delete_undo",
                        activity.undoDeleteList
                );
            }
            AdLaunchKt.startActivityAfterAd(
                    activity,
                    intent
            );
        } else if (DocumentsActivity.navState == 2) {
            Analytics.logEvent(
                    activity.logTag,
                    "use_pdf_encryption"
            );

            // Encryption here and decryption in case 6 open the same password selection screen,
            // told apart by which boolean extra is set.
            AdLaunchKt.startActivityAfterAd(
                    activity,
                    new Intent(
                            activity,
                            SelectPdfPasswordActivity.class
                    ).putExtra(
                            "pdf_password_selection",
                            true
                    )
            );
        } else if (DocumentsActivity.navState == 3) {
            Analytics.logEvent(
                    activity.logTag,
                    "use_sign_pdf"
            );

            AdLaunchKt.startActivityAfterAd(
                    activity,
                    new Intent(
                            activity,
                            SelectPDFActivity.class
                    ).putExtra(
                            "pdf_signature_selection",
                            true
                    )
            );
        } else if (DocumentsActivity.navState == 4) {
            Analytics.logEvent(
                    activity.logTag,
                    "use_export_image"
            );

            Intent intent = new Intent(
                    activity,
                    SelectPDFActivity.class
            );
            intent.putExtra(
                    "extract_selection",
                    true
            );
            if (!(activity.undoDeleteList.size() == 0)) {
                intent.putStringArrayListExtra(
                        "list_delete_undo",
                        activity.undoDeleteList
                );
            }
            AdLaunchKt.startActivityAfterAd(
                    activity, intent);
        } else if (DocumentsActivity.navState == 5) {
            Analytics.logEvent(
                    activity.logTag, "use_reorder_page");

            Intent intent = new Intent(activity, SelectPDFActivity.class);
            if (!(activity.undoDeleteList.size() == 0)) {
                intent.putStringArrayListExtra(
                        "list_delete_undo",
                        activity.undoDeleteList
                );
            }

            // Reorder skips the ad step and uses request code 1212, so its result returns to the
            // activity's onActivityResult under that code.
            activity.startActivityForResult(intent, 1212);
        } else if (DocumentsActivity.navState == 6) {
            Analytics.logEvent(
                    activity.logTag, "use_pdf_decryption");

            AdLaunchKt.startActivityAfterAd(
                    activity,
                    new Intent(activity, SelectPdfPasswordActivity.class).putExtra("pdf_remove_password_selection", true)
            );
        } else if (DocumentsActivity.navState == 7) {
            // Case 7 starts no activity here; it shows an interstitial with a DispatchCallback of
            // type 1.
            AdManager.Holder.INSTANCE.showInterstitial(
                    activity,
                    new DispatchCallback(1, activity)
            );
        }
    }

    @Override
    public void onAdClosed() {
        // The permission screen is opened with key_is_finish set to true, through the done
        // screen's picker launcher, so its result goes to that launcher's callback.
        Intent intent = new Intent(activity, NewPermissionActivity.class);
        intent.putExtra("key_is_finish", true);
        activity.pickerLauncher.launch(intent);
    }
}
