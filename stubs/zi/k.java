// Stand-in for DivKit's action binder (obfuscated zi.k): e(context, target, actions, reason) = run the div
// actions of a click/long-click on target. Compile-level: no DivKit layout runs in this build.
package zi;

import android.view.View;

import java.util.List;

public class k {
    /** Binder of a div's menu items (app/listeners/FileActionClickListener: c.b(div, resolver)). */
    public ItemBinder c = new ItemBinder();

    public static class ItemBinder {
        public void b(al.f1 div, Object resolver) {
        }
    }

    public void e(wi.i_2 context, View target, List<?> actions, String reason) {
    }
}
