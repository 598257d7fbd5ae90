// Stand-in (compile-only) for an AppMetrica internal (io.appmetrica.analytics.impl.xe_2; not served), named by
// app/listeners/ResultCallback2.java: a(owner, task) runs the task once the activation barrier lifts (no-op here).
package io.appmetrica.analytics.impl;

public class xe_2 {
    public static void a(xe_2 owner, x9_2 task) {
    }
}
