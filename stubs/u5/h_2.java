// Stand-in for a Facebook SDK internal (u5.h_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package u5;

/** The SDK's exception. */
public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
