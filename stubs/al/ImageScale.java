// Stand-in for DivKit's image scale value (named al.ImageScale here): how a div image fills its box.
// Compile-level: only app/galdarel/MultiActionCallback maps it.
package al;

public enum ImageScale {
    FILL, NO_SCALE, FIT, STRETCH
}
