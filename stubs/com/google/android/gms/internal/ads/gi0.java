// Stand-in for a Google Mobile Ads internal (obfuscated gi0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class gi0 {
    public Info a = new Info();
    public Info f = new Info();

    public static class Info {
        public String b;
    }
}
