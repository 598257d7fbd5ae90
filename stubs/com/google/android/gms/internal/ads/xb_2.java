// Stand-in for a Google Mobile Ads internal (obfuscated xb_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface xb_2 {
    default void a(bc value) {}
}
