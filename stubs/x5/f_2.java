// Stand-in for a Facebook SDK internal (x5.f_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package x5;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        void b();
    }
}
