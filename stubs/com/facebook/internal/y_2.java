// Stand-in for a Facebook SDK internal (com.facebook.internal.y_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

public final class y_2 {
    private y_2() {
    }

    public interface a_2 {
        Object b(String name);
    }
}
