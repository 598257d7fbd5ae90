// Stand-in for a Google Mobile Ads internal (obfuscated ej1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ej1 {
    public static void b(Object code, String where, Throwable t) {}
}
