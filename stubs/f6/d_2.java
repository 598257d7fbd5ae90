// Stand-in for a Facebook SDK internal (f6.d_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package f6;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static boolean b;
    public static String c;

    private d_2() {
    }
}
