// Stand-in for a Facebook SDK internal (u5.r_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package u5;

/** HTTP method. */
public enum r_2 {
    GET
}
