// Stand-in for a Facebook SDK internal (h6.e_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package h6;

public class e_2 {
}
