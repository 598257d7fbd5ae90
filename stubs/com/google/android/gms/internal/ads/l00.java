// Stand-in for a Google Mobile Ads internal (obfuscated l00); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class l00 extends jh implements n00 {
    public l00(android.os.IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }
}
