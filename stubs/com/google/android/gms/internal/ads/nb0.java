// Stand-in for a Google Mobile Ads internal (obfuscated nb0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class nb0 implements ff2 {
    @Override
    public z7.u0_2 A() { return null; }
}
