// Stand-in for a Google Mobile Ads internal (obfuscated o41); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class o41 {
    public Info c = new Info();

    public static class Info {
        public int d;
    }
}
