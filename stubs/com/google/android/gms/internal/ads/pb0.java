// Stand-in for a Google Mobile Ads internal (obfuscated pb0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class pb0 implements ff2 {
    public android.content.Context a() { return null; }

    @Override
    public Object A() { return a(); }
}
