// Stand-in for a Google Mobile Ads internal (obfuscated y_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class y_2 {
    public y_2(int kind) {}
}
