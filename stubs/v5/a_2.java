// Stand-in for a Facebook SDK internal (v5.a_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package v5;

public class a_2 {
}
