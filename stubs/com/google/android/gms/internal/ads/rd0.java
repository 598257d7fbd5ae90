// Stand-in for a Google Mobile Ads internal (obfuscated rd0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class rd0 {
    public android.content.Context b;
    public a8.a_2 c;
    public dq k;
}
