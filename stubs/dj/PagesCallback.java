// Stand-in for DivKit's image view (named dj.PagesCallback here): setImageScale(scale) = how the image is scaled.
// Compile-level: only app/galdarel/MultiActionCallback (kind 1) calls it.
package dj;

import fk.ImageOptions;

public class PagesCallback {
    private ImageOptions.ScaleType imageScale;

    public void setImageScale(ImageOptions.ScaleType scale) {
        this.imageScale = scale;
    }
}
