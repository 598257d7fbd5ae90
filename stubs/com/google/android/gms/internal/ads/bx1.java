// Stand-in for a Google Mobile Ads internal (obfuscated bx1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface bx1<T> {
    default void c(T result) {}

    default void h(Throwable t) {}
}
