// Stands for Material's R.styleable.MaterialTextAppearance under an invented name (read by
// app/ui/AppearanceTextView: index 1 = android:lineHeight, 2 = lineHeight).
package app.res;

public final class ThemeAttrs {
    public static final int[] textAppearance = com.artifex.mupdf.viewer.R.styleable.MaterialTextAppearance;

    private ThemeAttrs() {
    }
}
