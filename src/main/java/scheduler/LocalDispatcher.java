/*
 * Sends every dispatched block to the executor of the shared ExecutorDispatcher in
 * SchedulerRegistry.scheduler. Each block is tagged with LOCAL_PRIORITY.
 */
package scheduler;

import context.Context;

import dispatch.SingleDispatcherBase;

/** A dispatcher that submits blocks to the shared [SchedulerRegistry] pool with [Priorities.LOCAL_PRIORITY]. */
public final class LocalDispatcher extends SingleDispatcherBase {

    /**
     * The class holds no instance state, so this one object serves all callers.
     */
    public final static LocalDispatcher INSTANCE = new LocalDispatcher();

    @Override
    public final void dispatch(Context context, Runnable block) {
        // The scheduler is read on each call rather than captured at construction, so the
        // registry's current value is used.
        ExecutorDispatcher scheduler = SchedulerRegistry.scheduler;
        Priority priority = Priorities.LOCAL_PRIORITY;
        scheduler.executor.submit(block, priority, false);
    }

    @Override
    public final void dispatchYield(Context context, Runnable block) {
        ExecutorDispatcher scheduler = SchedulerRegistry.scheduler;
        Priority priority = Priorities.LOCAL_PRIORITY;
        // This differs from dispatch only in passing true as the last argument to submit.
        scheduler.executor.submit(block, priority, true);
    }
}
