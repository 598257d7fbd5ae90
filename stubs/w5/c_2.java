// Stand-in for a Facebook SDK internal (w5.c_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package w5;

/** Callback of the cloudbridge settings request. */
public class c_2 implements com.facebook.f_2.b_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
