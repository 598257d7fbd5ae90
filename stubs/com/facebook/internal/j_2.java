// Stand-in for a Facebook SDK internal (com.facebook.internal.j_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

/** Feature manager. */
public final class j_2 {
    private j_2() {
    }

    /** Told whether a feature is enabled. */
    public interface a_2 {
        void g(boolean enabled);
    }
}
