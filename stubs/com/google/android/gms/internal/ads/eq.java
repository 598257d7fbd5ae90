// Stand-in for a Google Mobile Ads internal (obfuscated eq); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public class eq extends jh {
    public eq(IBinder remote, String descriptor) { super(remote, descriptor); }
}
