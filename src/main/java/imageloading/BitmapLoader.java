/*
 * Gives the bitmap-loading callback type another name; the class itself has no methods.
 */
package imageloading;

import app.util.FileUtils;

/** Page picture loading (app.util.FileUtils.loadBitmap) under the name the page preview uses. */
public final class BitmapLoader {

    private BitmapLoader() {}

    public interface Callback extends FileUtils.BitmapCallback {
    }
}
