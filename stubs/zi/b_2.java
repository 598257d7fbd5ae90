// Stand-in for DivKit's base view extensions (obfuscated zi.b_2): x(view, focusTracker) = clear the focus the
// tracker holds before a click is handled. Compile-level.
package zi;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public static void x(View view, Object focusTracker) {
    }
}
