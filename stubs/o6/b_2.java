// Stand-in for a Facebook SDK internal (o6.b_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package o6;

import java.util.Comparator;

/** Orders error reports. */
public class b_2 implements Comparator<r6.a_2> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(r6.a_2 first, r6.a_2 second) {
        return 0;
    }
}
