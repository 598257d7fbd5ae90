// Stand-in for the Google datatransport dropped-event record (outside code) whose Reason
// app/eventstore/SchedulerBackend.schedule receives; compile-only.
package health;

public final class DropRecord {
    private DropRecord() {
    }

    public enum Reason {
    }
}
