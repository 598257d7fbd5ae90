// Stand-in for a Google Mobile Ads internal (obfuscated gq1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class gq1 {
    public int a;
    public String b;
}
