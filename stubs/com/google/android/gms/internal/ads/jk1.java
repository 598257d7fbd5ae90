// Stand-in for a Google Mobile Ads internal (obfuscated jk1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface jk1 {
    default pk.b_2 b() { return null; }

    default void z() {}
}
