// Stand-in for a Google Mobile Ads internal (obfuscated bo_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class bo_2 {
    public static String c(String text) { return text == null ? null : text.trim(); }
}
