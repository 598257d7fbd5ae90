/*
 * Dispatches clicks for many scanner screens by actionId, each case casting the shared target to
 * the type it needs, so a mismatched target throws ClassCastException. Several paths check storage
 * or camera permission first and, when it is missing, set a static navigation or pending-action
 * code before entering a permission flow, so that code is in place when the flow returns. Most
 * forward navigations wrap their Intent in a callback passed to the ad manager's showInterstitial,
 * or go through AdLaunchKt helpers, instead of calling startActivity here. Values outside 0 to 10
 * fall to the default case.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdClosedAction;
import app.ads.AdLaunchKt;
import app.ads.AdManager;
import analytics.Analytics;
import app.list.PagesAdapter;
import app.util.PermissionChecker;
import app.util.PreferenceUtils;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.introoptiontwo.IntroOptionTwoActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;
import com.zenlavo.bradera.camscanner.permission.PermissionActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;
import com.otaliastudios.cameraview.controls.Grid;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (actionId) {
            case 0:
                AllDocsFragment allDocsFragment = (AllDocsFragment) obj;
                // Without storage permission, navState 5 is recorded and ScanResultHandler is
                // handed to the interstitial; the PDF picker opens only on the granted branch.
                if (!PermissionChecker.hasStoragePermission(allDocsFragment.parentActivity)) {
                    DocumentsActivity.navState = 5;
                    String adTag = AdManager.TAG;
                    AdManager instance = AdManager.InstanceHolder.INSTANCE;
                    final FragmentActivity activity = allDocsFragment.requireActivity();
                    ScanResultHandler listener = new ScanResultHandler(allDocsFragment);

                    instance.showInterstitial(activity, listener);
                } else {
                    Analytics.logEvent("a", "use_reorder_page");
                    // Unlike the merge paths, this Intent sets no "multiple_selection" extra; the
                    // undo list is added only when non-empty.
                    Intent intent = new Intent(allDocsFragment.parentActivity, SelectPDFActivity.class);
                    if (allDocsFragment.undoPaths.size() != 0) {
                        intent.putStringArrayListExtra("list_delete_undo", allDocsFragment.undoPaths);
                    }
                    String adTag = AdManager.TAG;
                    AdManager instance2 = AdManager.InstanceHolder.INSTANCE;
                    FragmentActivity activity2 = allDocsFragment.requireActivity();
                    app.ads.MultiActionCallback listener2 = new app.ads.MultiActionCallback(activity2, 0, intent);
                    instance2.showInterstitial(activity2, listener2);
                }
                break;
            case 1:
                CameraRetakeActivity cameraRetakeActivity = (CameraRetakeActivity) obj;
                // XOR with true flips the flag; the new value is written to "prefs_grid" (mode 0,
                // private) with apply, which writes asynchronously, then pushed to the camera and
                // the icon so all three agree.
                cameraRetakeActivity.gridEnabled ^= true;
                SharedPreferences prefs = cameraRetakeActivity.getSharedPreferences("prefs_grid", 0);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("mode_grid", cameraRetakeActivity.gridEnabled);
                edit.apply();
                // true draws a 3x3 grid overlay, false none.
                cameraRetakeActivity.binding.cameraView.setGrid(cameraRetakeActivity.gridEnabled ? Grid.DRAW_3X3 : Grid.OFF);
                cameraRetakeActivity.binding.imgGridRetake.setImageResource(cameraRetakeActivity.gridEnabled ? R.drawable.ic_grid : R.drawable.ic_grid_off);
                break;
            case 2:
                int defaultMode = CameraViewActivity.DEFAULT_MODE;
                CameraViewActivity cameraActivity = (CameraViewActivity) obj;
                String cameraAdTag = AdManager.TAG;
                // The ImportFileActivity Intent goes to CompositeListener with mode 0; it is not
                // started here.
                CompositeListener callback = new CompositeListener(cameraActivity, 0, new Intent(cameraActivity, com.zenlavo.bradera.camscanner.ImportFileActivity.class));
                AdManager.InstanceHolder.INSTANCE.showInterstitial(cameraActivity, callback);
                break;
            // This dismisses an androidx AlertDialog, while ActionClickListener case 1 takes the
            // framework android.app.AlertDialog; the target must be the matching kind.
            case 3:
                int defaultIndex = CapturedImagesActivity.DEFAULT_INDEX;
                ((androidx.appcompat.app.AlertDialog) obj).dismiss();
                break;
            case 4:
                int zeroValue = DoneActivity.ZERO_VALUE;
                DoneActivity doneActivity = (DoneActivity) obj;
                // Missing storage permission sets navState 1 and routes to NewPermissionActivity
                // with "key_is_finish" true through AdClosedAction mode 1; with permission the
                // merge picker opens in multiple selection.
                if (!PermissionChecker.hasStoragePermission(doneActivity)) {
                    DocumentsActivity.navState = 1;
                    Intent permissionIntent = new Intent(doneActivity, NewPermissionActivity.class);
                    permissionIntent.putExtra("key_is_finish", true);
                    String adTag = AdManager.TAG;
                    AdManager instance3 = AdManager.InstanceHolder.INSTANCE;
                    AdClosedAction listener3 = new AdClosedAction(doneActivity, 1, permissionIntent);
                    instance3.showInterstitial(doneActivity, listener3);
                } else {
                    Analytics.logEvent(doneActivity.logTag, "use_merge_pdf_file");
                    Intent mergeIntent = new Intent(doneActivity, SelectPDFActivity.class);
                    mergeIntent.putExtra("multiple_selection", true);
                    if (!doneActivity.undoDeleteList.isEmpty()) {
                        mergeIntent.putStringArrayListExtra("list_delete_undo", doneActivity.undoDeleteList);
                    }
                    // startActivityAfterAd receives the Intent instead of a direct start.
                    AdLaunchKt.startActivityAfterAd(doneActivity, mergeIntent);
                }
                break;
            case 5:
                int currentPendingAction = MoreToolsFragment.instanceCount;
                MoreToolsFragment toolsFragment = (MoreToolsFragment) obj;
                if (!PermissionChecker.hasCameraPermission(toolsFragment.requireContext())) {
                    // instanceCount is set to 10 before CAMERA is requested, so the value is in
                    // place when the permission result comes back.
                    MoreToolsFragment.instanceCount = 10;
                    toolsFragment.permissionLauncher.launch("android.permission.CAMERA");
                } else {
                    String adTag = AdManager.TAG;
                    AdManager instance4 = AdManager.InstanceHolder.INSTANCE;
                    FragmentActivity activity4 = toolsFragment.requireActivity();
                    // ResultCallback receives code 5 and the fragment, and is handed to the
                    // interstitial.
                    ResultCallback callback2 = new ResultCallback(5, toolsFragment);
                    instance4.showInterstitial(activity4, callback2);
                }
                break;
            // Writes 30 into the array's first slot; 30 is one of the quality values
            // DialogClickListener case 0 recognises, saved there as preference index 0.
            case 6:
                int zeroVal = SelectPDFActivity.ZERO;
                ((int[]) obj)[0] = 30;
                break;
            case 7:
                MyBottomSheetFragment.A((MyBottomSheetFragment) obj, view);
                break;
            case 8:
                // The adapter's listener must be a PagesActivity or the cast throws.
                PagesActivity pagesActivity = (PagesActivity) ((PagesAdapter) obj).listener;
                Intent cameraIntent = new Intent(pagesActivity, CameraViewActivity.class);
                String pagesAdTag = AdManager.TAG;
                AdManager instance5 = AdManager.InstanceHolder.INSTANCE;
                // ImageResultHandler holds the CameraViewActivity Intent for use once the
                // interstitial is done with it.
                ImageResultHandler listener4 = new ImageResultHandler(pagesActivity, cameraIntent);
                instance5.showInterstitial(pagesActivity, listener4);
                break;
            case 9:
                IntroOptionTwoActivity introOptionTwoActivity = (IntroOptionTwoActivity) obj;
                int page = introOptionTwoActivity.currentPage;
                // Page 2 is treated as the last intro page: "first_intro" is stored as true before
                // the permission screen is launched; any other page selects the next tab, so page
                // 0 moves to tab 1.
                if (page == 2) {
                    Intent permissionIntent = new Intent(introOptionTwoActivity, NewPermissionActivity.class);
                    PreferenceUtils.putBoolean("first_intro", true);
                    AdLaunchKt.startActivityCloseShowAds(introOptionTwoActivity, permissionIntent);
                } else {
                    introOptionTwoActivity.binding.tabIntro.getTabAt(page + 1).select();
                }
                break;
            case 10:
                int defaultCode = PermissionActivity.DEFAULT_CODE;
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                // Opens the system app-details settings page for this package through
                // activityLauncher, so the result comes back to PermissionActivity.
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.bradera.camscanner"));
                permissionActivity.activityLauncher.launch(settingsIntent);
                break;
            // Every other actionId, 11 and up or negative, opens DrawSignatureActivity through the
            // launcher so its result returns to SignatureViewerActivity.
            default:
                int defaultValue = SignatureViewerActivity.DEFAULT_VALUE;
                SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) obj;
                Intent signatureIntent = new Intent(signatureViewerActivity, DrawSignatureActivity.class);
                signatureViewerActivity.activityLauncher.launch(signatureIntent);
                break;
        }
    }
}
