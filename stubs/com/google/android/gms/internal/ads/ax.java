// Stand-in for a Google Mobile Ads internal (obfuscated ax); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ax extends Exception {
    public ax(String message, Throwable cause) { super(message, cause); }

    public static ax a(Throwable cause, String message) { return new ax(message, cause); }
}
