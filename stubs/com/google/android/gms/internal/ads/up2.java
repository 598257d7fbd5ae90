// Stand-in for a Google Mobile Ads internal (obfuscated up2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface up2 {
    default void k(byte[] data, int offset, int length, f7_2 output) {}
}
