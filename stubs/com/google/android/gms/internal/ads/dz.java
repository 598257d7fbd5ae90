// Stand-in for a Google Mobile Ads internal (obfuscated dz); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class dz {
    public void a(String message) throws RemoteException {}

    public void b(Object details) throws RemoteException {}

    public void p2(qy response) throws RemoteException {}
}
