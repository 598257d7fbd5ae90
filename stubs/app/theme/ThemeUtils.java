// Stands for Material's MaterialAttributes.resolveBoolean under an invented name, as app/ui/AppearanceTextView
// calls it (default value first, then the attribute).
package app.theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean resolveBoolean(Context context, boolean defaultValue, int attribute) {
        return MaterialAttributes.resolveBoolean(context, attribute, defaultValue);
    }
}
