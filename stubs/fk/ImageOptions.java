// Stand-in for DivKit's aspect image view options (named fk.ImageOptions here): ScaleType = how the image is
// scaled in the view. Compile-level: only app/galdarel/MultiActionCallback uses it.
package fk;

public class ImageOptions {
    public enum ScaleType {
        FILL, NO_SCALE, FIT, STRETCH
    }
}
