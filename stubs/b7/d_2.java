// Stand-in for a Google datatransport internal (b7.d_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package b7;

/** Event priority. */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
