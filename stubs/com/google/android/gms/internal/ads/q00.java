// Stand-in for a Google Mobile Ads internal (obfuscated q00); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface q00 {
    n00 h0(a9.b_2 wrapper, jx creator) throws android.os.RemoteException;
}
