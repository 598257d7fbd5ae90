// Stand-in for a Google Mobile Ads internal (obfuscated n40); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class n40 {
    public final Object h = new Object();
    public z92 a = new z92();
}
