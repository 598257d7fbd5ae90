// Stand-in for a Google Mobile Ads internal (obfuscated vz0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class vz0 {
    public static void f(String tag, String message) { android.util.Log.w(tag, message); }
}
