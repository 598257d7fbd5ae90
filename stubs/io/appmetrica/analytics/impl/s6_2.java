// Stand-in for an AppMetrica internal interface (io.appmetrica.analytics.impl.s6_2, a throwable filter; AppMetrica is
// not served).
package io.appmetrica.analytics.impl;

public interface s6_2 {
    boolean a(Throwable throwable);
}
