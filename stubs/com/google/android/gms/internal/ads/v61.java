// Stand-in for a Google Mobile Ads internal (obfuscated v61); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public class v61 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public v61() {}

    public void g(int limit, byte[] data) { this.a = data; this.c = limit; }

    public void i(int position) { this.b = position; }

    public String H(Charset charset) { return null; }

    public int n() { return c - b; }

    public String a(int length, Charset charset) { return ""; }

    public int v() { return 0; }

    public void j(int bytes) { b += bytes; }

    public void e(int offset, int length, byte[] target) {}
}
