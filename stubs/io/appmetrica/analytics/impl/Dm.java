// Stand-in for an AppMetrica internal (io.appmetrica.analytics.impl.Dm; AppMetrica is not served). Compile-only:
// the app never activates AppMetrica.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class Dm {
    private Dm() {
    }

    public static Object b(Activity activity) {
        return null;
    }
}
