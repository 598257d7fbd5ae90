// Stand-in for a Facebook SDK internal (com.facebook.internal.h0_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import java.util.HashSet;
import org.json.JSONArray;

/** Utility. */
public final class h0_2 {
    private h0_2() {
    }

    public static void I(Runnable runnable) {
    }

    public static boolean x() {
        return false;
    }

    public static HashSet<String> f(JSONArray array) {
        return null;
    }
}
