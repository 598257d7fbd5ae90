/*
 * Dispatches view clicks by kind, casting target and data per branch. Kind 0 closes an AlertDialog
 * and asks AllDocsFragment for camera permission. Kind 1 logs a preview event and shows an
 * interstitial for the file at the data path. Kind 2 forwards to
 * MyBottomSheetFragment.onGoToPageClick, and any other kind forwards to y_2.b.
 */
package app.listeners;

import android.view.View;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.SaveAndShareActivity;
import com.yandex.mobile.ads.impl.lx;

import app.ads.AdManager;
import analytics.Analytics;

import java.io.File;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public ViewClickHandler(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                String str = AllDocsFragment.sortMethodKey;
                AllDocsFragment allDocsFragment = (AllDocsFragment) target;
                ((androidx.appcompat.app.AlertDialog) data).dismiss();
                // Runs only after the dialog has been dismissed.
                allDocsFragment.requestCameraPermission();
                break;
            case 1:
                SaveAndShareActivity saveAndShareActivity = (SaveAndShareActivity) target;
                File file = new File((String) data);
                Analytics.logEvent("SaveAndShareActivity", "preview_document");
                // The File is not opened here; it travels inside a MultiPurposeCallback built with
                // kind 5, which AdManager receives together with the activity.
                AdManager.InstanceHolder.INSTANCE.showInterstitial(saveAndShareActivity, new MultiPurposeCallback(saveAndShareActivity, 5, file));
                break;
            case 2:
                MyBottomSheetFragment.onGoToPageClick((MyBottomSheetFragment) target, (androidx.fragment.app.FragmentActivity) data, view);
                break;
            default:
                com.yandex.mobile.ads.impl.y_2.b((com.yandex.mobile.ads.impl.y_2) target, (lx.c_2) data, view);
                break;
        }
    }
}
