// Stand-in for a Google Mobile Ads internal (obfuscated dq); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class dq {
    public android.content.Context a;
}
