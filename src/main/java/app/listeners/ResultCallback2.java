/*
 * Serves as the callback for four unrelated interfaces, each reading its own meaning from the
 * shared target and signal fields and, in two of them, from the kind code i. In the screen-facing
 * callbacks, signal is a progress Dialog that is dismissed before the result is shown, and target
 * is the activity that shows it. The two remaining callbacks only forward target and signal, cast
 * to the types their static calls expect, together with the value they receive.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.util.CameraSession;
import app.util.DocumentExporter;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;
import com.yandex.mobile.ads.impl.hy;
import com.yandex.mobile.ads.impl.sq0;
import com.yandex.mobile.ads.impl.zc_2;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.x9_2;
import io.appmetrica.analytics.impl.xe_2;

import java.io.File;
import java.util.ArrayList;

public final class ResultCallback2 implements ll.b_2, App.ProcessGalleryTask.GalleryCallback, sq0.a_2, ActivationBarrierCallback {

    public final int i;
    public final Object signal;
    public final Object target;

    public ResultCallback2(Object target, int i, Object signal) {
        this.i = i;
        this.target = target;
        this.signal = signal;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        xe_2.a(((xe_2) this.target), (x9_2) this.signal);
    }

    @Override // ll.b_2
    public void accept(Object error) {
        Object signal = this.signal;
        Object target = this.target;
        // Kind 0 ignores the received value and only confirms the save with a toast; any other
        // kind expects a File and opens DoneActivity with its absolute path under key_path.
        switch (this.i) {
            case 0:
                DocumentsMultiSelectActivity documentsMultiSelectActivity = (DocumentsMultiSelectActivity) target;
                ((Dialog) signal).dismiss();
                Context context = documentsMultiSelectActivity.context;
                DocumentExporter.showToast(context, context.getString(R.string.save_img));
                return;
            default:
                File file = (File) error;
                Context context2 = (PagesMultiSelectActivity) target;
                ((Dialog) signal).dismiss();
                Intent intent = new Intent(context2, DoneActivity.class);
                intent.putExtra("key_path", file.getAbsolutePath());
                context2.startActivity(intent);
                return;
        }
    }

    @Override // com.zenlavo.bradera.camscanner.App.ProcessGalleryTask.GalleryCallback
    public void onImagesProcessed(ArrayList arrayList) {
        DoneActivity doneActivity = (DoneActivity) this.target;
        // The dialog is dismissed only while the activity is neither finishing nor destroyed,
        // since its window may already be gone; the images are handled either way.
        if (!doneActivity.isFinishing()) {
            if (!doneActivity.isDestroyed()) {
                ((Dialog) this.signal).dismiss();
            }
        }
        // An empty result leaves the session untouched and opens nothing; otherwise the session is
        // cleared so only these bitmaps remain, each passed as both arguments of addImage, before
        // CapturedImagesActivity is launched.
        if (!arrayList.isEmpty()) {
            CameraSession.clear();
            for (Bitmap bitmap : (ArrayList<Bitmap>) arrayList) {
                CameraSession.addImage(bitmap, bitmap);
            }
            doneActivity.fileLauncher.launch(new Intent(doneActivity, CapturedImagesActivity.class));
        }
    }

    @Override // com.yandex.mobile.ads.impl.sq0.a_2
    public void invoke(Object info) {
        // Kind 3 treats signal as an Exception; every other kind treats it as a String.
        switch (this.i) {
            case 3:
                hy.e(((zc_2.a_2) this.target), (Exception) this.signal, (zc_2) info);
                return;
            default:
                hy.f0(((zc_2.a_2) this.target), (String) this.signal, (zc_2) info);
                return;
        }
    }
}
