// Stand-in for a Google Mobile Ads internal (obfuscated ui1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ui1 extends Exception {
    public ui1(Throwable cause) { super(cause); }
}
