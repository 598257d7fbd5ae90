// Stands for androidx.viewbinding.ViewBindings.findChildViewById(View, int) (viewbinding is not served), under the
// obfuscated name the generated *Binding.bind() code calls: l(id, rootView), arguments in that order.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewGroup;

public final class p0_2 {
    private p0_2() {}

    /** The first direct child of rootView whose subtree holds id wins; null when rootView is no ViewGroup or none does. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T l(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /**
     * Not viewbinding: R8 merged a helper of the (unserved) stored-value declarations into this name
     * (app/listeners/ActionDispatcher.kt). Compile-only: answers 0, the code for "type not recognised".
     */
    public static int m(String type) {
        return 0;
    }
}
