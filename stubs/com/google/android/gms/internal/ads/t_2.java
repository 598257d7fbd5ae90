// Stand-in for a Google Mobile Ads internal (obfuscated t_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class t_2 implements Runnable {
    public t_2(Object owner, Object eventParcel, String packageName, int kind) {}

    @Override
    public void run() {}
}
