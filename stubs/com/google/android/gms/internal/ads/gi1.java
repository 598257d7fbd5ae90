// Stand-in for a Google Mobile Ads internal (obfuscated gi1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class gi1 {
    public boolean v0;
}
