/*
 * Another click dispatcher chosen by an action code. Code 0 opens ViewImagesActivity for a
 * generated-images path after an interstitial ad. Code 1 dismisses a password dialog and finishes
 * the activity when a path is pending. Code 2 forwards to MyBottomSheetFragment.j. Any other code
 * places the tapped signature bitmap over the page as a new StickerView in edit mode. target and
 * payload are cast per code, so the constructor arguments must match the chosen code.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.ViewImagesActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureAdapter;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

import app.ads.AdManager;
import operations.StickerOperationListener;
import sticker.StickerView;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener2(Object obj, int i, Object obj2) {
        this.actionType = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.actionType) {
            case 0:
                SelectPDFActivity selectPDFActivity = (SelectPDFActivity) target;
                Intent intent = new Intent(selectPDFActivity, ViewImagesActivity.class);
                intent.putExtra("com.example.pdfreader.GENERATED_IMAGES_PATH", (String) payload);
                String tag = AdManager.TAG;
                // The intent is not started here; it is handed to ActionDispatcher with code 3 as
                // the callback for the interstitial.
                AdManager.Holder.INSTANCE.showInterstitial(selectPDFActivity, new ActionDispatcher(selectPDFActivity, 3, intent));
                // finish runs right away without waiting for the ad, so SelectPDFActivity closes
                // on every click of this code.
                selectPDFActivity.finish();
                return;
            case 1:
                SelectPdfPasswordActivity selectPdfPasswordActivity = (SelectPdfPasswordActivity) target;
                ((AlertDialog) payload).dismiss();
                // With no pending path, the dialog just closes and the user stays on the password
                // screen.
                if (selectPdfPasswordActivity.pendingPath != null) {
                    selectPdfPasswordActivity.finish();
                    return;
                }
                return;
            case 2:
                MyBottomSheetFragment.j((MyBottomSheetFragment) target, (androidx.fragment.app.FragmentActivity) payload, view);
                return;
            default:
                SignatureAdapter signatureAdapter = (SignatureAdapter) target;
                SignatureAdapter.SignatureViewHolder signatureViewHolder = (SignatureAdapter.SignatureViewHolder) payload;
                // The position is read at click time, so it matches the current list after any
                // earlier deletions.
                int adapterPosition = signatureViewHolder.getAdapterPosition();
                SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) signatureAdapter.listener;
                StickerView stickerView = new StickerView(signatureViewerActivity);
                stickerView.setBitmap(signatureViewerActivity.signatureBitmaps.get(adapterPosition));
                stickerView.setOperationListener(new StickerOperationListener(signatureViewerActivity));
                // Width and height of -1 mean MATCH_PARENT, so the new sticker view fills the
                // container.
                signatureViewerActivity.stickerContainer.addView(stickerView, new RelativeLayout.LayoutParams(-1, -1));
                // signatureStore holds the sticker currently in edit mode. The previous sticker
                // leaves edit mode before the new one is stored, so this path leaves at most one
                // sticker in edit state.
                StickerView stickerView2 = signatureViewerActivity.signatureStore;
                if (stickerView2 != null) {
                    stickerView2.setInEdit(false);
                }
                signatureViewerActivity.signatureStore = stickerView;
                stickerView.setInEdit(true);
                return;
        }
    }
}
