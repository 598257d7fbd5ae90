// Stand-in for a Google datatransport event-store internal under the name app.eventstore.EventValidator (nested Rule: apply(cursor) = a SQLite cursor function); compile-only.
package app.eventstore;

public final class EventValidator {
    private EventValidator() {}

    public interface Rule {
        default Object apply(Object input) { return null; }
    }
}
