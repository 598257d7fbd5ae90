// Stand-in for Google Analytics measurement's app metadata parcel (named app.analytics.RequestMetadata here):
// appId. Compile-level: parcels only the app id.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestMetadata implements Parcelable {
    public static final Parcelable.Creator<RequestMetadata> CREATOR = new Parcelable.Creator<RequestMetadata>() {
        @Override
        public RequestMetadata createFromParcel(Parcel in) {
            RequestMetadata metadata = new RequestMetadata();
            metadata.appId = in.readString();
            return metadata;
        }

        @Override
        public RequestMetadata[] newArray(int size) {
            return new RequestMetadata[size];
        }
    };

    public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
    }
}
