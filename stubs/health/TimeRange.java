// Stand-in for a Google datatransport runtime value (a first-call time paired with a priority) that
// app/eventstore/TransportContextCursorMapper builds from a cursor row; compile-only.
package health;

public final class TimeRange {
    public final long start;
    public final long priority;

    public TimeRange(long start, long priority) {
        this.start = start;
        this.priority = priority;
    }
}
