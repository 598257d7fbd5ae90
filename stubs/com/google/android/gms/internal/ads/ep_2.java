// Stand-in for a Google Mobile Ads internal (obfuscated ep_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ep_2 {
    public static final jp_2.Switch c = new jp_2.Switch();
}
