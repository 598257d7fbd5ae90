// Stand-in for Google Analytics measurement's callable wrapper (obfuscated measurement.q8_2). Compile-level.
package com.google.android.gms.internal.measurement;

public class q8_2 {
    public final app.worktag.g_2 a;

    public q8_2(app.worktag.g_2 callable) {
        this.a = callable;
    }
}
