// Stand-in for a Google datatransport internal (e7.h_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package e7;

/** An event. */
public abstract class h_2 {
    /** A builder holding this event's values. */
    public abstract a_2 i();

    public abstract static class a_2 {
        /** Adds a metadata entry. */
        public abstract a_2 a(String name, String value);

        public abstract h_2 b();
    }
}
