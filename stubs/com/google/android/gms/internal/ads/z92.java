// Stand-in for a Google Mobile Ads internal (obfuscated z92); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class z92 {
    public Object c;

    public void j() {}

    public Object g() { return c; }
}
