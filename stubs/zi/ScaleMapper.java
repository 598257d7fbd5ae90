// Stand-in for DivKit's image-scale conversion (named zi.ScaleMapper here): toScaleType(scale) = the view scale of
// the same name.
package zi;

import al.ImageScale;
import fk.ImageOptions;

public final class ScaleMapper {
    private ScaleMapper() {
    }

    public static ImageOptions.ScaleType toScaleType(ImageScale scale) {
        return ImageOptions.ScaleType.valueOf(scale.name());
    }
}
