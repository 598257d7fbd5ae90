// Stand-in for a Google Mobile Ads internal (obfuscated yx0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface yx0 {
    default void a(kb1 pair, v0_2 representation, ia_2 error) {}

    default void i(Object target, z_2 context) {}
}
