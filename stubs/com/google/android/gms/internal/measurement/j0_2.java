// Stand-in for Google Analytics measurement's parcel helper (obfuscated measurement.j0_2): a(parcel, creator)
// reads a nullable Parcelable, b(parcel) checks that the parcel was read to its end.
package com.google.android.gms.internal.measurement;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class j0_2 {
    private j0_2() {
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }
}
