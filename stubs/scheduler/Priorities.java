// Stand-in for the coroutine scheduler's task-context constants (kotlinx.coroutines' internal
// NonBlockingContext / BlockingContext) read by scheduler/LocalDispatcher and ScheduledTask.
package scheduler;

public final class Priorities {
    public static final Priority DEFAULT_PRIORITY = new Priority(0);
    public static final Priority LOCAL_PRIORITY = new Priority(1);

    private Priorities() {
    }
}
