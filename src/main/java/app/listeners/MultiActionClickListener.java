/*
 * One OnClickListener type serves several screens. The constructor stores a kind and a target, and
 * onClick casts the target to the type that kind expects and runs that screen's action. The pair
 * must match, or the first click fails with ClassCastException. Several actions show AdManager's
 * interstitial first and hand the follow-up to a callback object. Any kind not listed takes the
 * default branch, which expects a DrawSignatureActivity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignature;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;

import analytics.Analytics;
import app.ads.AdLaunchKt;
import app.ads.AdManager;
import app.util.PermissionChecker;

/**
 * Merged click listener; kind picks the screen: 0 AllDocsFragment scan fab, 1 CameraRetakeActivity
 * shutter, 2 CameraViewActivity next, 3 OCR result "done", 4 extract quality high (int[] holder),
 * 5 DoneActivity reorder pages, 6 MoreToolsFragment remove password, 11 DrawSignatureActivity reset.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((AllDocsFragment) target).requestCameraPermission();
                return;
            case 1:
                ((CameraRetakeActivity) target).binding.cameraRetake.takePicture();
                return;
            case 2: {
                CameraViewActivity activity = (CameraViewActivity) target;
                Intent intent = new Intent(activity, CapturedImagesActivity.class);
                // The next screen gets key_check_ocr only when selectedTab is 4; for every other
                // tab the extra is absent rather than false.
                if (activity.selectedTab == 4) {
                    intent.putExtra("key_check_ocr", true);
                }
                // The intent is not started here. It goes to CompositeListener with kind 0, which
                // the interstitial call receives.
                AdManager.Holder.INSTANCE.showInterstitial(activity, new CompositeListener(activity, 0, intent));
                return;
            }
            case 3:
                ((CapturedImagesActivity.ProcessImagesTask) target).getActivity().finish();
                return;
            case 4:
                ((int[]) target)[0] = 100;
                return;
            case 5: {
                DoneActivity activity = (DoneActivity) target;
                // Without storage permission, navState is set to 5 before the permission screen is
                // queued with key_is_finish true. That screen is queued behind the interstitial
                // through AdClosedAction kind 1.
                if (!PermissionChecker.hasStoragePermission(activity)) {
                    DocumentsActivity.navState = 5;
                    Intent permissionIntent = new Intent(activity, NewPermissionActivity.class);
                    permissionIntent.putExtra("key_is_finish", true);
                    AdManager.Holder.INSTANCE.showInterstitial(activity, new app.ads.AdClosedAction(activity, 1, permissionIntent));
                } else {
                    Analytics.logEvent(activity.logTag, "use_reorder_page");
                    Intent intent = new Intent(activity, SelectPDFActivity.class);
                    // The undo list is attached only when it is non-empty; for an empty list,
                    // SelectPDFActivity gets no list_delete_undo extra at all. Its result returns
                    // to DoneActivity under request code 1212.
                    if (!activity.undoDeleteList.isEmpty()) {
                        intent.putStringArrayListExtra("list_delete_undo", activity.undoDeleteList);
                    }
                    activity.startActivityForResult(intent, 1212);
                }
                return;
            }
            case 6: {
                MoreToolsFragment fragment = (MoreToolsFragment) target;
                Analytics.logEvent(MoreToolsFragment.TAG, "use_pdf_decryption");
                AdLaunchKt.startActivityAfterAd(fragment.requireActivity(),
                        new Intent(fragment.requireActivity(), SelectPdfPasswordActivity.class).putExtra("pdf_remove_password_selection", true));
                return;
            }
            default: {
                DrawSignature drawing = ((DrawSignatureActivity) target).drawingView;
                // The stored path is reset so no old strokes are redrawn, and the backing canvas
                // is wiped to transparent with CLEAR. invalidate then asks for a redraw; without
                // it the old picture would stay on screen.
                drawing.savedPath.reset();
                drawing.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawing.invalidate();
            }
        }
    }
}
