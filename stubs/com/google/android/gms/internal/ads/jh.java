// Stand-in for a Google Mobile Ads internal (obfuscated jh); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public class jh implements android.os.IInterface {
    private final IBinder remote;
    private final String descriptor;

    public jh(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() { return remote; }

    public Parcel E() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** a one-way call whose reply is dropped */
    public void v0(Parcel data, int code) throws android.os.RemoteException {
        o0(data, code).recycle();
    }

    /** a two-way call; a RemoteException passes through undeclared, as the app's callers expect */
    public Parcel o0(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (android.os.RemoteException e) {
            throw jh.<RuntimeException>undeclared(e);
        } finally {
            data.recycle();
        }
        return reply;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable t) throws T {
        throw (T) t;
    }
}
