// Stand-in for a Facebook SDK internal (r6.a_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package r6;

/** One error report. */
public class a_2 {
    public String a;
    public String b;
    public Long c;
}
