// Stand-in for a Google Mobile Ads internal (obfuscated ge2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ge2 {
    public static void N(ge2 report, zd2 image) {}
}
