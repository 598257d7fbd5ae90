// Stand-in for a Google Mobile Ads internal (obfuscated hj1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class hj1 {
    public static app.status.ErrorInfo b(Throwable t, Object config) { return null; }

    public static Object d(int code, Object message, Object details) { return null; }
}
