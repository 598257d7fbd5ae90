// Stand-in for an obfuscated SDK-internal view-binder interface (mk.l_2): e(group, data, binder) makes the
// holder mk.y_2.a_2; b_2 = a nested callback interface. Compile-level: only merged SDK lambdas use it.
package mk;

import android.view.ViewGroup;

public interface l_2 {
    y_2.a_2 e(ViewGroup group, c4.c_2 data, c4.b1_2 binder);

    interface b_2 {
    }
}
