// Stand-in for a Facebook SDK internal (f6.g_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package f6;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public static final g_2 a = new g_2();
    public static boolean b;
    public static final List<Object> c = new ArrayList<>();
    public static final List<Object> d = new ArrayList<>();

    private g_2() {
    }

    /** Loads the rules from the fetched settings; none are fetched here. */
    public void a() {
    }
}
