// Stand-in for the protobuf CodedOutputStream (obfuscated androidx.datastore.preferences.protobuf.k, the app's shaded copy): I0(value) = the varint size of an int.
package androidx.datastore.preferences.protobuf;

public class k {
    public static int I0(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
