// Stand-in for a Google Mobile Ads internal (obfuscated qo0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class qo0 extends Exception {
    public qo0(Throwable cause) { super(cause); }
}
