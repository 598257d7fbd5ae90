// Stand-in for the protobuf method-id mapping (obfuscated t_2 in the app's shaded protobuf): a(i) = the 0-based ordinal of method id i.
package androidx.datastore.preferences.protobuf;

public class t_2 {
    public static int a(int method) { return method - 1; }
}
