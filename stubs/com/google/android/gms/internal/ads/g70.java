// Stand-in for a Google Mobile Ads internal (obfuscated g70); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class g70 extends b70 {
    public android.view.View d;

    public void d() {}

    public void e() {}
}
