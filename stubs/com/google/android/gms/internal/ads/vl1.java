// Stand-in for a Google Mobile Ads internal (obfuscated vl1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class vl1 {
    public void c(android.view.View view) {}
}
