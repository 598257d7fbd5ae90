// Stand-in for an AppMetrica location internal (io.appmetrica.analytics.location.impl.r_2; AppMetrica is not served).
// Compile-only: the app never activates AppMetrica.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class r_2 {
    public static Object a(r_2 provider, LocationManager locationManager) {
        return null;
    }

    public static Object b(r_2 provider, LocationManager locationManager) {
        return null;
    }
}
