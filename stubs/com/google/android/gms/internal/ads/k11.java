// Stand-in for a Google Mobile Ads internal (obfuscated k11); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class k11 {
    public k11(android.content.Context context, ak0 ak, f11 f, c11 c, z7.u0_2 u) {}
}
