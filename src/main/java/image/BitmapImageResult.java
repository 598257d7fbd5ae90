/*
 * Presents a BitmapDrawable and its source Uri as an ImageResult, returning both unchanged.
 */
package image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import loader.ImageResult;

public final class BitmapImageResult
        extends ImageResult {
    public final BitmapDrawable drawable;
    public final Uri uri;

    /**
     * This always reports 1.0, whatever the drawable or uri hold.
     */
    @Override
    public final double getScale() {
        return 1.0D;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    public BitmapImageResult(BitmapDrawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }
}
