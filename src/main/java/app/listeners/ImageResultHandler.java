/*
 * Serves two screens through one owner and payload pair. With a SeeAllDocsActivity owner the
 * payload is the processing Dialog for gallery results; with a PagesActivity owner it is the
 * Intent launched once an ad closes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity;

import app.ads.AdManager;
import app.util.CameraSession;

import java.util.ArrayList;

public final class ImageResultHandler implements CapturedImagesActivity.ResultCallback, AdManager.OnAdClosedListener, App.ProcessGalleryTask.GalleryCallback {

    public final LocaleActivity owner;
    public final Object payload;

    public ImageResultHandler(LocaleActivity owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onImagesProcessed(ArrayList arrayList) {
        SeeAllDocsActivity seeAllDocsActivity = (SeeAllDocsActivity) this.owner;
        // The dialog is dismissed only while the activity is alive, so its window is not touched
        // after the screen finishes.
        if (!seeAllDocsActivity.isFinishing() && !seeAllDocsActivity.isDestroyed()) {
            ((Dialog) this.payload).dismiss();
        }
        // An empty result only dismisses the dialog. Otherwise the session is cleared and each
        // bitmap is added with the same object for both arguments, before CapturedImagesActivity
        // opens after an interstitial.
        if (arrayList.size() > 0) {
            CameraSession.clear();
            for (Bitmap bitmap : (ArrayList<Bitmap>) arrayList) {
                CameraSession.add(bitmap, bitmap);
            }
            Intent intent = new Intent(seeAllDocsActivity, CapturedImagesActivity.class);
            AdManager.SingletonHolder.INSTANCE.showInterstitial(seeAllDocsActivity, new CompositeListener(seeAllDocsActivity, 3, intent));
        }
    }

    @Override
    public void onAdClosed() {
        PagesActivity activity = (PagesActivity) this.owner;
        // The stored intent is launched through resultLauncher so its result returns to
        // PagesActivity.
        activity.resultLauncher.launch((Intent) this.payload);
    }
}
