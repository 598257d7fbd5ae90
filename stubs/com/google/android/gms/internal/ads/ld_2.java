// Stand-in for a Google Mobile Ads internal (obfuscated ld_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ld_2 {
    public ld_2(ea2 defaultInstance) {}
}
