// Stand-in for GMS-common Wrappers (obfuscated z8.c_2): a(context) = the package-manager wrapper.
package z8;

public final class c_2 {
    private c_2() {}

    public static b_2 a(android.content.Context context) { return new b_2(context); }
}
