// Stand-in for a Google datatransport internal (l7.b_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package l7;

/** A persisted event's value holder. */
public class b_2 extends i_2 {
    /**
     * Compared by reference here; datatransport's PersistedEvent compares id, context and event.
     */
    public final long id;
    public final e7.s_2 transportContext;
    public final e7.h_2 event;

    public b_2(long id, e7.s_2 transportContext, e7.h_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public e7.h_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public e7.s_2 c() {
        return transportContext;
    }
}
