// Stand-in for a Google Mobile Ads internal (obfuscated fj1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class fj1 {
    public Adapter a = new Adapter();

    public void c(boolean flag) {}

    public static class Adapter {
        public void J() throws android.os.RemoteException {}

        public void G3(Object wrappedActivity) throws android.os.RemoteException {}
    }
}
