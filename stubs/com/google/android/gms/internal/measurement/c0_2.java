// Stand-in for a GMS measurement internal (obfuscated c0_2); compile-only shell.
package com.google.android.gms.internal.measurement;

public interface c0_2 {
    default com.google.android.gms.internal.ads.qw g(p_2 value) { return null; }
}
