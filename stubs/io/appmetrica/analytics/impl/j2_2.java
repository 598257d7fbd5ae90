// Stand-in for an AppMetrica internal (io.appmetrica.analytics.impl.j2_2, a throwable filter; AppMetrica is not
// served). Compile-only: the app never activates AppMetrica.
package io.appmetrica.analytics.impl;

public final class j2_2 {
    private j2_2() {
    }

    public static boolean a(Throwable throwable) {
        return false;
    }
}
