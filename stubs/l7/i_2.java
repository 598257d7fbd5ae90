// Stand-in for a Google datatransport internal (l7.i_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package l7;

/** A persisted event. */
public abstract class i_2 {
    public abstract e7.h_2 a();

    public abstract long b();

    public abstract e7.s_2 c();
}
