// Stand-in for a Google Mobile Ads internal (obfuscated l10); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class l10 {
    public static l10 a(android.content.Context context) { return new l10(); }

    public void b(String where, Throwable t) { android.util.Log.w("Ads", where, t); }
}
