// Invented name for Google datatransport's SynchronizationGuard: CriticalSection.execute() = the work run inside the guard.
package synchronization;

public final class SyncGuard {
    public interface CriticalSection {
        Object execute();
    }
}
