// Stand-in for a Google Mobile Ads internal (obfuscated bk0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class bk0 implements ff2 {
    @Override
    public ak0 A() { return null; }
}
