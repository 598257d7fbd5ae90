// Stand-in for Google Analytics measurement's main phenotype flag set (obfuscated measurement.ta_2):
// c = the singleton, z() = the current values, the one-letter getters = single flags. Compile-level: 0.
package com.google.android.gms.internal.measurement;

public final class ta_2 {
    public static final ta_2 c = new ta_2();

    public ta_2 z() { return this; }
    public long A() { return 0L; }
    public long c() { return 0L; }
    public long s() { return 0L; }
    public long j() { return 0L; }
    public long n() { return 0L; }
    public long I() { return 0L; }
    public long v() { return 0L; }
    public long o() { return 0L; }
    public long q() { return 0L; }
    public long P() { return 0L; }
}
