/*
 * Rebuilds an EventBundle from a parcel by walking its field headers up to the end position and
 * keeping the bundle stored under field id 2.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t8.b_2.q(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id. Headers with
            // any other id take the other branch, and if no id 2 appears the result wraps a null
            // bundle.
            if (((char) header) != 2) {
                t8.b_2.p(parcel, header);
            } else {
                bundle = t8.b_2.a(parcel, header);
            }
        }
        t8.b_2.i(parcel, end);
        return new EventBundle(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventBundle[size];
    }
}
