// Stand-in for a Google datatransport internal (l7.d_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package l7;

/** Event store. */
public interface d_2 {
    Object r();

    boolean W(e7.s_2 transportContext);
}
