// Stand-in for an AppMetrica location internal (io.appmetrica.analytics.location.impl.u_2; AppMetrica is not served).
// Compile-only: the app never activates AppMetrica.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 provider, LocationManager locationManager) {
        return null;
    }
}
