// Stand-in for the datatransport SQLite event store (outside code) whose row mapper type
// app/eventstore/TransportContextCursorMapper implements; compile-only.
package app.eventstore;

public final class SqlEventStore {
    private SqlEventStore() {
    }

    public interface Mapper {
        Object apply(Object value);
    }
}
