// Stand-in for a Google Mobile Ads internal (obfuscated hs0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class hs0 {
    public Object c;
    public String b;
    public hs0 d;
}
