// Stand-in for a Google Mobile Ads internal (obfuscated zd2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class zd2 {
    public static z92 D() { z92 builder = new z92(); builder.c = new zd2(); return builder; }

    public static void F(zd2 image, c92 bytes) {}

    public static void E(zd2 image) {}

    public static void G(zd2 image) {}
}
