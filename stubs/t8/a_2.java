// Stand-in for GMS-common AbstractSafeParcelable (obfuscated t8.a_2): a Parcelable whose describeContents() is 0.
package t8;

public abstract class a_2 implements android.os.Parcelable {
    @Override
    public int describeContents() { return 0; }
}
