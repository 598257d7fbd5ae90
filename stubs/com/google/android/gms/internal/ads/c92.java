// Stand-in for a Google Mobile Ads internal (obfuscated c92); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class c92 extends a92 {
    public static final c92 c = new c92(new byte[0]);
    public final byte[] bytes;

    public c92(byte[] bytes) { this.bytes = bytes; }
}
