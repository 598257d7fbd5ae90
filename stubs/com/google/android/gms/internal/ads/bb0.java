// Stand-in for a Google Mobile Ads internal (obfuscated bb0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface bb0 {
    default void a(Object listener) {}
}
