// Stand-in (compile-only) for an AppMetrica internal (io.appmetrica.analytics.impl.x9_2; not served), named by
// app/listeners/ResultCallback2.java.
package io.appmetrica.analytics.impl;

public class x9_2 {
}
