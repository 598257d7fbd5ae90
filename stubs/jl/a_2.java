// Stand-in for RxJava's CompositeDisposable (obfuscated jl.a_2): b(d)/add(d) adds, a()/dispose() disposes
// all; field b = the held set, c = disposed; f(set) disposes a set.
package jl;

import com.google.android.gms.internal.ads.r1_2;

public class a_2 {
    public r1_2 b;
    public volatile boolean c;

    public final boolean b(pl.b_2 disposable) {
        if (!c) {
            synchronized (this) {
                if (!c) {
                    if (b == null) {
                        b = new r1_2();
                    }
                    b.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    public final boolean add(pl.b_2 disposable) {
        return b(disposable);
    }

    public final void a() {
        if (c) {
            return;
        }
        r1_2 set;
        synchronized (this) {
            if (c) {
                return;
            }
            c = true;
            set = b;
            b = null;
        }
        f(set);
    }

    public final void dispose() {
        a();
    }

    public static void f(r1_2 set) {
        if (set == null) {
            return;
        }
        // Stops at the first dispose() that throws; RxJava's CompositeDisposable disposes every
        // item, then rethrows the collected errors.
        for (Object o : set.toArray()) {
            ((pl.b_2) o).dispose();
        }
    }
}
