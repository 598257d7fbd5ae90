// Stand-in for a Google Mobile Ads internal (obfuscated mk2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class mk2 {
    public gj2 y0;
}
