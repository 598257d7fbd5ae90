// Stand-in for a Google Mobile Ads internal (obfuscated hc0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class hc0 {
    public hc0(int kind) {}
}
