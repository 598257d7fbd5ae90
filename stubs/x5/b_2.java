// Stand-in for a Facebook SDK internal (x5.b_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package x5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static final AtomicBoolean f = new AtomicBoolean(false);
    public static boolean h;

    private b_2() {
    }
}
