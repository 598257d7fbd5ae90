// Stand-in for a Google Mobile Ads internal (obfuscated of_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class of_2 {
    public android.content.Context a;
    public com.google.android.gms.ads.identifier.AdvertisingIdClient f;
    public boolean i;
}
