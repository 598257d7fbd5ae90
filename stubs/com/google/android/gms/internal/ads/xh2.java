// Stand-in for a Google Mobile Ads internal (obfuscated xh2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class xh2 {
    public Object f;

    public Object x() { return null; }

    public void t(Object state, int event, Object details) {}
}
