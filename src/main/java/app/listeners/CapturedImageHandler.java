/*
 * One callback object serves two unrelated interfaces with the same index and host. accept puts a
 * captured image into the shared CameraSession and refreshes the host CapturedImagesActivity's
 * pager at that index. invoke forwards its result to hy.h together with the host and index.
 */
package app.listeners;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.yandex.mobile.ads.impl.hy;
import com.yandex.mobile.ads.impl.sq0;
import com.yandex.mobile.ads.impl.zc_2;

import app.util.CameraSession;

import functions.ErrorListener;

public final class CapturedImageHandler implements ErrorListener, sq0.a_2 {
    public final int index;
    public final Object host;

    public CapturedImageHandler(int i, Object obj) {
        this.host = obj;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        CameraSession.CapturedImage capturedImage = (CameraSession.CapturedImage) obj;
        CapturedImagesActivity capturedImagesActivity = (CapturedImagesActivity) this.host;
        int i2 = this.index;
        // CameraSession.images is updated first, and croppedImages then takes the stored entry
        // from it, so both lists hold the same object at index i2.
        CameraSession.setImage(i2, capturedImage);
        capturedImagesActivity.croppedImages.set(i2, CameraSession.images.get(i2));
        // The adapter is cleared, notified and set again, so the pager builds its pages again from
        // the updated list. Then the current item is moved back to the edited image.
        capturedImagesActivity.viewPager.setAdapter(null);
        capturedImagesActivity.adapter.notifyDataSetChanged();
        capturedImagesActivity.viewPager.setAdapter(capturedImagesActivity.adapter);
        capturedImagesActivity.viewPager.setCurrentItem(i2);
    }

    @Override
    public final void invoke(Object result) {
        zc_2 item = (zc_2) result;
        hy.h((zc_2.a_2) this.host, this.index, item);
    }
}
