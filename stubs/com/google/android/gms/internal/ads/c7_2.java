// Stand-in for a Google Mobile Ads internal (obfuscated c7_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface c7_2 {
    default void A() {}

    default void i(int code, String message, String url, boolean loaded) {}
}
