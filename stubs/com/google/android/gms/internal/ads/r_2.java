// Stand-in for a Google Mobile Ads internal (obfuscated r_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class r_2 implements Runnable {
    public r_2(gj2 owner, le0 listener) {}

    @Override
    public void run() {}
}
