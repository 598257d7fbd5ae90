// Stand-in for Google Analytics measurement's binder stub base (obfuscated measurement.i0_2): a Binder under an
// interface descriptor; E(code, data, reply) handles one transaction. Compile-level.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class i0_2 extends Binder implements IInterface {
    public i0_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean E(int code, Parcel data, Parcel reply);

    @Override
    public IBinder asBinder() {
        return this;
    }
}
