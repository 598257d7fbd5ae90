// Stand-in for a Facebook SDK internal (n6.g_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package n6;

import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;

/** Instrumentation report files. */
public final class g_2 {
    private g_2() {
    }

    /** The report directory; none exists here. */
    public static File b() {
        return null;
    }

    public static JSONObject e(String fileName) {
        return null;
    }

    public static void f(String key, JSONArray reports, com.facebook.f_2.b_2 callback) {
    }
}
