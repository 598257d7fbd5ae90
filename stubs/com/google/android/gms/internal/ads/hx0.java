// Stand-in for a Google Mobile Ads internal (obfuscated hx0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface hx0 {
    default iu1 f(int index, t80 group, int[] supports) { return null; }
}
