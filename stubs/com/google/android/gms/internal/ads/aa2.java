// Stand-in for a Google Mobile Ads internal (obfuscated aa2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class aa2 extends pb2 {
    public aa2() {}
}
