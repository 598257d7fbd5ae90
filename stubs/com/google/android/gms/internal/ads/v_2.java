// Stand-in for a Google Mobile Ads internal (obfuscated v_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class v_2 implements Runnable {
    public v_2(int kind, Object target) {}

    @Override
    public void run() {}
}
