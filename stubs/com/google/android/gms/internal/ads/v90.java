// Stand-in for a Google Mobile Ads internal (obfuscated v90); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class v90 implements tv {
    public void E0(String name, pt value) {}

    public void f1() {}

    public void onPause() {}

    public a_3 Z() { return new a_3(); }

    public static class a_3 {
        public void E() {}
    }
}
