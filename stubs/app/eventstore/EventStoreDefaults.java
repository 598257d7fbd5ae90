// Stand-in for the datatransport event store's schema defaults (outside code) that
// app/eventstore/EventStoreDefaultsProvider hands out: the database schema version.
package app.eventstore;

public final class EventStoreDefaults {
    public static final Integer DEFAULT = 1;

    private EventStoreDefaults() {
    }
}
