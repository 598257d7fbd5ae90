// Stand-in for a Google Mobile Ads internal (obfuscated tb2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class tb2 {
    public tb2(Object defaultInstance, String info, Object[] objects) {}
}
