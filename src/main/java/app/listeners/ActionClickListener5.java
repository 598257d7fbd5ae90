/*
 * One click listener serves several screens: type picks a branch, and target is cast to the screen
 * that branch serves. The pair must match, or the click fails with ClassCastException. The
 * branches open settings pages, set up ID-card capture, close the app, start a page save task,
 * offer PDF encryption and ask for permissions.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;
import app.dialogs.ToolDialogFragment;
import app.util.PermissionChecker;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.OrganizePagesActivity;
import com.zenlavo.bradera.camscanner.PdfToolActivity;
import com.zenlavo.bradera.camscanner.PermissionFragment;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener5(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Type 0 opens this app's system details page through the fragment's
            // imagePickerLauncher, so any result arrives in that launcher's callback.
            case 0:
                ((AllDocsFragment) obj).imagePickerLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.bradera.camscanner")));
                return;
            case 1:
                // Type 1 selects the ID-card side: cameraType 2, batch shot selected and the side
                // picker hidden. CameraToggleClickListener's single-side branch is the counterpart
                // and sets cameraType 1 with single shot.
                CameraViewActivity cameraViewActivity = (CameraViewActivity) obj;
                cameraViewActivity.binding.singleSideButton.setSelected(false);
                cameraViewActivity.binding.idCardButton.setSelected(true);
                cameraViewActivity.pendingStep = 0;
                cameraViewActivity.cameraType = 2;
                cameraViewActivity.binding.sideExampleImage.setImageResource(R.drawable.ic_example_id_card);
                cameraViewActivity.binding.singleShotButton.setSelected(false);
                cameraViewActivity.binding.batchShotButton.setSelected(true);
                cameraViewActivity.binding.sidePickerLayout.setVisibility(View.GONE);
                cameraViewActivity.binding.sidePickerOverlay.setVisibility(View.GONE);
                return;
            // Type 2 closes every activity in the task with finishAffinity, then ends the process
            // with System.exit(0).
            case 2:
                int navState = DocumentsActivity.navState;
                ((DocumentsActivity) obj).finishAffinity();
                System.exit(0);
                return;
            case 3:
                int organizeState = OrganizePagesActivity.defaultState;
                OrganizePagesActivity organizePagesActivity = (OrganizePagesActivity) obj;
                // getPaths reads the pages list at click time, and the inner SaveTask runs with
                // those paths and the current fileName.
                organizePagesActivity.new SaveTask(OrganizePagesActivity.getPaths(organizePagesActivity.pages), organizePagesActivity.fileName).execute(new Void[0]);
                return;
            case 4:
                int toolState = PdfToolActivity.defaultValue;
                PdfToolActivity pdfToolActivity = (PdfToolActivity) obj;
                // Logs use_pdf_encryption first, then shows the ToolDialogFragment through the
                // activity's support fragment manager under the tag TAG.
                Analytics.logEvent("PdfToolActivity", "use_pdf_encryption");
                ToolDialogFragment.newInstance(R.drawable.ic_create_password, pdfToolActivity.getString(R.string.create_password_protected_pdf), "pdf_password_selection").show(pdfToolActivity.getSupportFragmentManager(), "TAG");
                return;
            case 5:
                PermissionFragment permissionFragment = (PermissionFragment) obj;
                // NewPermissionActivity opens through settingsLauncher only when permissions are
                // missing; otherwise the click does nothing.
                if (!PermissionChecker.hasPermissions(permissionFragment.getActivity())) {
                    permissionFragment.settingsLauncher.launch(new Intent(permissionFragment.requireContext(), NewPermissionActivity.class));
                    return;
                }
                return;
            case 6:
                DocumentActivity.z((DocumentActivity) obj, view);
                return;
            // Any other type expects an androidx AlertDialog as target and passes it, with the
            // view, to MyBottomSheetFragment.w.
            default:
                MyBottomSheetFragment.w((androidx.appcompat.app.AlertDialog) obj, view);
                return;
        }
    }
}
