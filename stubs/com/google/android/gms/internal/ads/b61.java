// Stand-in for a Google Mobile Ads internal (obfuscated b61); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class b61 {
    public byte[] a;

    public b61(int size, byte[] data) { this.a = data; }

    public void h(int position) {}

    public int c(int bits) { return 0; }

    public void j(int bits) {}
}
