// Stand-in for the coroutine default scheduler holder (kotlinx.coroutines' internal DefaultScheduler) that
// scheduler/LocalDispatcher reads on each dispatch.
package scheduler;

public final class SchedulerRegistry {
    public static final ExecutorDispatcher scheduler = new ExecutorDispatcher(
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            Math.max(2, Runtime.getRuntime().availableProcessors()) * 2, 60_000_000_000L, "DefaultDispatcher");

    private SchedulerRegistry() {
    }
}
