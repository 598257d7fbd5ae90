// Stand-in for a Google Mobile Ads internal (obfuscated fh0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class fh0 {
    public Config c() { return new Config(); }

    public ng1.Sink d() { return new ng1.Sink(); }

    public static class Config {
        public Object l;
    }
}
