/*
 * Runs one of five unrelated actions, picked by mode, casting the stored object to whatever type
 * each case needs. The actions are: run AllDocsFragment's storage check, dismiss a dialog, hide
 * the organize/merge header with an animation, open the PDF picker for image extraction behind an
 * interstitial, or hand the view to IntegrationInspectorActivity.d. The field is typed as
 * View.OnCreateContextMenuListener, which each cast target has to implement.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.PdfToolActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import analytics.Analytics;

public final class ToolClickListener implements View.OnClickListener {
    public final int mode;
    public final View.OnCreateContextMenuListener listener;

    public ToolClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int mode) {
        this.mode = mode;
        this.listener = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.listener;
        switch (mode) {
            case 0:
                String str = AllDocsFragment.sortMethodKey;
                ((AllDocsFragment) onCreateContextMenuListener).checkStoragePermission();
                return;
            case 1:
                ((androidx.appcompat.app.AlertDialog) onCreateContextMenuListener).dismiss();
                return;
            case 2:
                OrganizeMergePDFActivity organizeMergePDFActivity = (OrganizeMergePDFActivity) onCreateContextMenuListener;
                // The header is set to GONE, then animated up by its own height while fading out;
                // OrganizeAnimatorListener receives the animation events.
                organizeMergePDFActivity.headerView.setVisibility(View.GONE);
                organizeMergePDFActivity.headerView.animate().translationY(-organizeMergePDFActivity.headerView.getHeight()).alpha(0.0f).setListener(new OrganizeAnimatorListener(organizeMergePDFActivity));
                return;
            case 3:
                int i2 = PdfToolActivity.defaultValue;
                PdfToolActivity pdfToolActivity = (PdfToolActivity) onCreateContextMenuListener;
                // The export-image use is logged before navigating.
                Analytics.logEvent("PdfToolActivity", "use_export_image");
                Intent intent = new Intent(pdfToolActivity, SelectPDFActivity.class);
                intent.putExtra("extract_selection", true);
                // The undo-delete list is attached only when it is non-empty; otherwise the extra
                // is absent rather than empty.
                if (pdfToolActivity.list_undo_delete.size() != 0) {
                    intent.putStringArrayListExtra("list_delete_undo", pdfToolActivity.list_undo_delete);
                }
                // The intent is not started here. It is wrapped in ActionCallback mode 2 with the
                // activity and handed to showInterstitial.
                AdManager.Holder.INSTANCE.showInterstitial(pdfToolActivity, new ActionCallback(pdfToolActivity, 2, intent));
                return;
            default:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) onCreateContextMenuListener, view);
                return;
        }
    }
}
