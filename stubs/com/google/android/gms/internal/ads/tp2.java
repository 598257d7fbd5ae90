// Stand-in for a Google Mobile Ads internal (obfuscated tp2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class tp2 {
    public tp2(int index, t80 group, int trackIndex, ip2 parameters, int support, String language) {}
}
