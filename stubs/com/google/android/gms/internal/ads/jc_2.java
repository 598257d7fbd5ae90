// Stand-in for a Google Mobile Ads internal (obfuscated jc_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface jc_2 {
    default nk.c_2 a() { return null; }

    default void i(int code, String key, String text, boolean flag) {}
}
