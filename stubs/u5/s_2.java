// Stand-in for a Facebook SDK internal (u5.s_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package u5;

/** Logging behaviour. */
public enum s_2 {
    APP_EVENTS
}
