// Stand-in for a Google Mobile Ads internal (obfuscated dl2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class dl2 {
    public final Object a = new Object();
    public boolean m;
    public int l;
    public Throwable n;

    public void a() {}
}
