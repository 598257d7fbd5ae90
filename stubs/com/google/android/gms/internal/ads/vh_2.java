// Stand-in for a Google Mobile Ads internal (obfuscated vh_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class vh_2 {
    public static void l(r8_2 subtitle, f7_2 output) {}
}
