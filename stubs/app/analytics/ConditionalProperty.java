// Stand-in for Google Analytics measurement's conditional user property parcel (named
// app.analytics.ConditionalProperty here): appId and value; the copy constructor. Compile-level parcel.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionalProperty implements Parcelable {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new Parcelable.Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel in) {
            ConditionalProperty property = new ConditionalProperty();
            property.appId = in.readString();
            property.value = in.readParcelable(UserProperty.class.getClassLoader());
            return property;
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };

    public String appId;
    public UserProperty value;

    public ConditionalProperty() {
    }

    public ConditionalProperty(ConditionalProperty other) {
        this.appId = other.appId;
        this.value = other.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub parcels only appId and value, unlike the measurement library's conditional
        // user property parcel, which also carries its origin, timing and trigger fields.
        dest.writeString(appId);
        dest.writeParcelable(value, flags);
    }
}
