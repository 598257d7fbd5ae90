// Stand-in for a Google Mobile Ads internal (obfuscated f71); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class f71 {
    public Client c = new Client();

    public static class Client {
        public void w2(ko_2 listener) throws android.os.RemoteException {}
    }
}
