// Stand-in for a Google Mobile Ads internal (obfuscated bl1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class bl1 {
    public void a(wk1 task) {}

    public void c(Object error) {}

    public void e(Object value) {}

    public void g(Object value) {}

    public void h() {}
}
