/*
 * Client-side proxy for a remote interface. h0 writes both arguments and the integer 242402000
 * into a parcel, sends it as transaction 1 through o0, and reads back a binder. A null binder
 * yields null, a binder whose local interface for the IOfflineUtils descriptor is already an n00
 * is returned directly, and any other is wrapped in an l00.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class o00 extends jh implements q00 {
    @Override
    public final n00 h0(a9.b_2 wrapper, jx creator) {
        Parcel data = E();
        lh_2.e(data, wrapper);
        lh_2.e(data, creator);
        data.writeInt(242402000);
        Parcel reply = o0(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        n00 result;
        if (readStrongBinder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface instanceof n00) {
                result = (n00) queryLocalInterface;
            } else {
                result = new l00(readStrongBinder);
            }
        }
        reply.recycle();
        return result;
    }

    public o00(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
