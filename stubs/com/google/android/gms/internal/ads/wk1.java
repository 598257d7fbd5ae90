// Stand-in for a Google Mobile Ads internal (obfuscated wk1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class wk1 {
    public void h(Throwable t) {}

    public void j(boolean value) {}

    public void i(Object value) {}

    public void R(Object value) {}

    public void m(Object error) {}

    public Object o() { return this; }
}
