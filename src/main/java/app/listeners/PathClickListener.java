/*
 * Click listener tied to a LocaleActivity subclass. Code 0 expects a CameraViewActivity with an
 * AlertDialog payload; it closes the dialog and resumes the barcode view. Any other code expects
 * an OrganizePagesActivity with a file path string, and shows an interstitial whose
 * ActionDispatcher (code 0) receives that File.
 */
package app.listeners;

import android.view.View;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.OrganizePagesActivity;

import app.ads.AdManager;

import java.io.File;

public final class PathClickListener implements View.OnClickListener {
    public final int actionType;
    public final LocaleActivity activity;
    public final Object payload;

    public PathClickListener(LocaleActivity localeActivity, Object obj, int i) {
        this.actionType = i;
        this.activity = localeActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.payload;
        LocaleActivity localeActivity = this.activity;
        switch (this.actionType) {
            case 0:
                CameraViewActivity cameraViewActivity = (CameraViewActivity) localeActivity;
                ((androidx.appcompat.app.AlertDialog) obj).dismiss();
                // The scanner (paused by the result, CallbackRouter) scans again only after the dialog is dismissed.
                cameraViewActivity.binding.barcodeView.resume();
                return;
            default:
                OrganizePagesActivity organizePagesActivity = (OrganizePagesActivity) localeActivity;
                // The path is only wrapped in a File; nothing checks that it exists before it goes
                // to the dispatcher.
                File file = new File((String) obj);
                String tag = AdManager.TAG;
                // This listener does nothing more after requesting the ad; the remaining work is
                // left to ActionDispatcher.
                AdManager.Holder.INSTANCE.showInterstitial(organizePagesActivity, new ActionDispatcher(organizePagesActivity, 0, file));
                return;
        }
    }
}
