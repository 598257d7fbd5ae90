// Stand-in for a Google datatransport internal (e7.s_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package e7;

/** Transport context. */
public abstract class s_2 {
    /** The backend name. */
    public abstract String a();

    /** The extras, or null. */
    public abstract byte[] b();

    /** The priority. */
    public abstract b7.d_2 c();

    /** The same context with another priority. */
    public abstract s_2 d(b7.d_2 priority);
}
