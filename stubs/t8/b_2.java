// Stand-in for GMS-common SafeParcelReader (obfuscated t8.b_2): q = validateObjectHeader, p = skipUnknownField, a = createBundle, i = ensureAtEnd.
package t8;

import android.os.Bundle;
import android.os.Parcel;

public final class b_2 {
    private b_2() {}

    private static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) return (header >> 16) & 0xFFFF;
        return parcel.readInt();
    }

    /** validateObjectHeader: returns the end position of the object. */
    public static int q(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Throws IllegalArgumentException here, where the library's SafeParcelReader throws its
        // own ParseException, so code catching ParseException will not catch this.
        if ((header & 0xFFFF) != 0x4F45) throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    /** skipUnknownField */
    public static void p(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** createBundle */
    public static Bundle a(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(position + size);
        return bundle;
    }

    /** ensureAtEnd */
    public static void i(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new IllegalArgumentException("Overread allowed size end=" + end);
    }
}
