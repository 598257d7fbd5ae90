// Stand-in for a Google Mobile Ads internal (obfuscated m81); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class m81 {
    public Holder d = new Holder();

    public static class Holder {
        public ng1.Sink c = new ng1.Sink();
    }
}
