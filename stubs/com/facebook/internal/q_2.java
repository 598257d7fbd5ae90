// Stand-in for a Facebook SDK internal (com.facebook.internal.q_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Fetched app settings manager. */
public final class q_2 {
    public static final ConcurrentLinkedQueue<b_2> f = new ConcurrentLinkedQueue<>();

    private q_2() {
    }

    /** The settings of an app id; none are fetched here. */
    public static n_2 k(String applicationId, boolean forceRequery) {
        return null;
    }

    public static void d() {
    }

    /** Told when the settings are fetched. */
    public interface b_2 {
        void a();
    }
}
