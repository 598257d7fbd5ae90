// Stand-in for a Google Mobile Ads internal (obfuscated o10); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class o10 {
    public o10(String descriptor) {}
}
