// Stand-in for a Google Mobile Ads internal (obfuscated th2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class th2 {
    public void j(sh2 a, cn2 b) {}

    public void d(xf2 a, Object b) {}
}
