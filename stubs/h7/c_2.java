// Stand-in for a Google datatransport internal (h7.c_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package h7;

/** Dropped-event counter. */
public final class c_2 {
    private c_2() {
    }

    /** Why events were dropped. */
    public enum a_2 {
        INVALID_PAYLOD,
        CACHE_FULL
    }
}
