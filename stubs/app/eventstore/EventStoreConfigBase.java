// Stand-in for the datatransport event store's config base (outside code; app/eventstore/EventStoreConfig
// is its value class): the getters and the DEFAULT config that EventStoreConfigProvider hands out.
package app.eventstore;

public abstract class EventStoreConfigBase {
    public static final EventStoreConfig DEFAULT =
            new EventStoreConfig(10L * 1024 * 1024, 200, 10_000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getLoadBatchSize();

    public abstract int getMaxBlobByteSizePerRow();

    public abstract long getMaxStorageSizeInBytes();
}
