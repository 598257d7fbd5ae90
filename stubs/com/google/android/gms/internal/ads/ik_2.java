// Stand-in for a Google Mobile Ads internal (obfuscated ik_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public enum ik_2 {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN
}
