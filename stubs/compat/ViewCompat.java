// Stand-in under an invented name for androidx.core.view.ViewCompat as touch/DragTouchHelper reaches it
// (viewEntries = its weak per-view map, Impl = the nested-scrolling calls); Impl hands on to the real ViewCompat.
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, ViewEntry> viewEntries = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setNestedScrollingEnabled(View view, boolean enabled) {
            androidx.core.view.ViewCompat.setNestedScrollingEnabled(view, enabled);
        }

        public static boolean startNestedScroll(View view, int axes) {
            return androidx.core.view.ViewCompat.startNestedScroll(view, axes);
        }

        public static void stopNestedScroll(View view) {
            androidx.core.view.ViewCompat.stopNestedScroll(view);
        }
    }
}
