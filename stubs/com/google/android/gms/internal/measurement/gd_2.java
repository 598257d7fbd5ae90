// Stand-in for a Google Analytics measurement phenotype flag set (obfuscated measurement.gd_2): c = the
// singleton, z() = the current values, B() = its flag, b() = the static touch the session code makes. Compile-level.
package com.google.android.gms.internal.measurement;

public final class gd_2 {
    public static final gd_2 c = new gd_2();

    public static void b() {
    }

    public gd_2 z() { return this; }
    public boolean B() { return false; }
}
