// Stand-in for a Google Mobile Ads internal (obfuscated jh0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class jh0 {
    public static final jh0 h = new jh0();
    public boolean b;
}
