// Stand-in for a Facebook SDK internal (o6.c_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package o6;

import java.util.List;

/** Callback of the error report upload. */
public class c_2 implements com.facebook.f_2.b_2 {
    public final List<r6.a_2> reports;
    public final int kind;

    public c_2(List<r6.a_2> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
