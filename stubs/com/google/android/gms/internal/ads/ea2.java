// Stand-in for a Google Mobile Ads internal (obfuscated ea2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public abstract class ea2 {
    public static void x(Class<?> type, ea2 defaultInstance) {}

    public abstract Object A(int method, ea2 other);
}
