// Stand-in for a Google Mobile Ads internal (obfuscated ea_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ea_2 {
    public ea_2(fa extractor, int pid) {}
}
