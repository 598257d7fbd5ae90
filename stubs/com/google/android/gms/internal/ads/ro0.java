// Stand-in for a Google Mobile Ads internal (obfuscated ro0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface ro0 {
    default void f(boolean flag, android.content.Context context, wk0 listener) throws qo0 {}
}
