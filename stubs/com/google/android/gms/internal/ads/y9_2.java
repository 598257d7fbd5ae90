// Stand-in for a Google Mobile Ads internal (obfuscated y9_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface y9_2 {
    default void b(v61 section) {}
}
