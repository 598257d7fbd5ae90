// Stand-in for a Google Mobile Ads internal (obfuscated yq0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class yq0 {
    public static int a(String color, boolean alpha) { return 0; }
}
