// Stand-in for a Google datatransport internal (m7.b_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: no transport events are stored by this app.
package m7;

/** Synchronization guard. */
public final class b_2 {
    private b_2() {
    }

    /** Work run under the guard. */
    public interface a_2 {
        Object execute();
    }
}
