// Stand-in for a Google Mobile Ads internal (obfuscated go2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class go2 {
    public Object A;
    public Object f;

    public void o(boolean release) {}
}
