// Stand-in for a Google Mobile Ads internal (obfuscated wq0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class wq0 {
    public Bridge b = new Bridge();

    public static class Bridge {
        public void b(Map<String, String> message) {}
    }
}
