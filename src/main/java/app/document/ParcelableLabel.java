/*
 * Carries a key and a value string through an Android Parcel, using a static CREATOR that rebuilds
 * instances.
 */
package app.document;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLabel implements Parcelable {
    public static final Parcelable.Creator<ParcelableLabel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object[] newArray(int size) {
            return new ParcelableLabel[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads key and then value, the same order writeToParcel writes them. Changing one
            // order without the other would swap the two fields.
            ParcelableLabel ret = new ParcelableLabel(0);
            ret.key = parcel.readString();
            ret.value = parcel.readString();
            return ret;
        }
    };

    public String key;
    public String value;

    public ParcelableLabel() {}

    @Override
    public final int describeContents() {
        // Returns 0 because only two strings are written, with no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }

    /**
     * Ignores its argument and behaves like the no-argument constructor, leaving both fields null.
     */
    public ParcelableLabel(int i) {}
}
