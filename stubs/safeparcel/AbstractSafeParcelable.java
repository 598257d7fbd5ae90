// Stand-in for GMS common's AbstractSafeParcelable (named safeparcel.AbstractSafeParcelable here): a Parcelable
// with no file descriptors; subclasses write themselves.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
