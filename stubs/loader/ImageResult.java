// Stand-in for the ad SDK image loader's result type (outside code) that image/BitmapImageResult
// extends: the drawable, its uri and scale; compile-only.
package loader;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class ImageResult {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();
}
