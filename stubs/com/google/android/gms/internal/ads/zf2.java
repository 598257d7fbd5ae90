// Stand-in for a Google Mobile Ads internal (obfuscated zf2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class zf2 {
    public Holder b = new Holder();

    public static class Holder {
        public xh2 p;
    }
}
