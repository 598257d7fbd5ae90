// Stand-in for a Google Mobile Ads internal (obfuscated qw); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class qw {
    public qw a() { return this; }

    public void g(String key, com.google.android.gms.internal.measurement.p_2 value) {}
}
