// Stand-in for an obfuscated SDK-internal view holder (mk.k) made from (group, data, binder). Compile-level.
package mk;

import android.view.ViewGroup;

public final class k implements y_2.a_2 {
    public final ViewGroup a;
    public final c4.c_2 b;
    public final c4.b1_2 c;

    public k(ViewGroup group, c4.c_2 data, c4.b1_2 binder) {
        this.a = group;
        this.b = data;
        this.c = binder;
    }
}
