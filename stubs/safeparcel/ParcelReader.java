// Stand-in for GMS common's SafeParcelReader (named safeparcel.ParcelReader here): reads what
// parcelwriter.ParcelWriter writes (an int header per field: size << 16 | id, or 0xFFFF and the size next).
package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Throws BadParcelableException, not the ParseException that the library's
        // SafeParcelReader throws here and in finishHeader.
        if ((header & 0xFFFF) != 20293) throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static long readLong(Parcel parcel, int header) {
        // Unlike the library, a size other than 8 is not rejected, and eight bytes are read
        // regardless.
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new BadParcelableException("Overread allowed size end=" + end);
    }
}
