// Stand-in for a Google Mobile Ads internal (obfuscated et1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class et1 {
    public et1 q(Object element) { return this; }

    public iu1 u() { return new iu1(); }
}
