// Stand-in for Google Analytics measurement's user property parcel (named app.analytics.UserProperty here): name
// and one of stringValue / longValue / doubleValue. Compile-level parcel of those fields.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels a user property name and value; the raw-row constructor fills at most one of string,
 * long or double, and reads follow the write order.
 */
public class UserProperty implements Parcelable {
    public static final Parcelable.Creator<UserProperty> CREATOR = new Parcelable.Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel in) {
            UserProperty property = new UserProperty();
            property.name = in.readString();
            property.stringValue = in.readString();
            property.longValue = (Long) in.readValue(Long.class.getClassLoader());
            property.doubleValue = (Double) in.readValue(Double.class.getClassLoader());
            return property;
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    public String name;
    public String stringValue;
    public Long longValue;
    public Double doubleValue;

    public UserProperty() {
    }

    public UserProperty(RawUserProperty raw) {
        this.name = raw.name;
        Object value = raw.value;
        if (value instanceof Long) longValue = (Long) value;
        else if (value instanceof Double) doubleValue = (Double) value;
        else if (value != null) stringValue = value.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(stringValue);
        dest.writeValue(longValue);
        dest.writeValue(doubleValue);
    }
}
