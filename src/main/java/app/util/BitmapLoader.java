/*
 * Only the Callback type lives here. FileUtils adapts it and calls onBitmapReady on the main
 * thread.
 */
package app.util;

import android.graphics.Bitmap;

/** Page picture loading (see FileUtils.loadBitmap): the callback an editor screen gets its picture through. */
public final class BitmapLoader {

    private BitmapLoader() {}

    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }
}
