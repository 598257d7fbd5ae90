// Stand-in for a Google datatransport internal (l7.e_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package l7;

/** Event store configuration. */
public class e_2 {
    /** Maximum storage size in bytes. */
    public long e() {
        // Always 0 here; datatransport defaults to 10 MB.
        return 0L;
    }

    /** Maximum inline blob size in bytes. */
    public int d() {
        return 0;
    }

    /** How many events one load may return. */
    public int c() {
        return 0;
    }
}
