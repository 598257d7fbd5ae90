// Stand-in for an outside-library style provider under the name styling.StyleProvider (drawableFor(color), isSatisfied(list)); compile-only.
package styling;

import android.graphics.drawable.ColorDrawable;
import java.util.List;

public interface StyleProvider {
    default ColorDrawable drawableFor(int color) { return new ColorDrawable(color); }

    default boolean isSatisfied(List<?> list) { return false; }
}
