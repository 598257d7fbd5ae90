// Stand-in for a Facebook SDK internal (com.facebook.e_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook;

import java.util.concurrent.Executor;

public final class e_2 {
    private e_2() {
    }

    /** The application id (empty: no Facebook app is configured). */
    public static String b() {
        return "";
    }

    /** The SDK's background executor. */
    public static Executor c() {
        return Runnable::run;
    }

    /** Whether logging of the given behaviour is on. */
    public static boolean h(u5.s_2 behavior) {
        return false;
    }
}
