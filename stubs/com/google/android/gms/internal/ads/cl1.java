// Stand-in for a Google Mobile Ads internal (obfuscated cl1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class cl1 {
    public void b(Object event) {}
}
