// Stand-in for a Google Mobile Ads internal (obfuscated lh_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public class lh_2 {
    public static void e(Parcel data, Object value) {
        data.writeStrongBinder(value instanceof IInterface ? ((IInterface) value).asBinder() : null);
    }
}
