// Stand-in for a Google Mobile Ads internal (obfuscated lm2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class lm2 {
    public t0_2 b;
    public Object c;
}
