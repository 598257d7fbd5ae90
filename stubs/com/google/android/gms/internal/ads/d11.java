// Stand-in for a Google Mobile Ads internal (obfuscated d11); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class d11 implements ff2 {
    @Override
    public c11 A() { return null; }
}
