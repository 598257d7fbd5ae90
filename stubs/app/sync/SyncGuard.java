// Invented name for Google datatransport's SynchronizationGuard: Section.execute() = the work run inside the guard.
package app.sync;

public final class SyncGuard {
    public interface Section {
        Object execute();
    }
}
