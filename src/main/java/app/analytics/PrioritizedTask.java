/*
 * A FutureTask with an ordering for priority queues. Priority tasks come before non-priority ones,
 * and within the same priority the lower index, meaning the earlier created task, comes first.
 * Each instance takes its index from TaskExecutor.indexCounter when it is built. Failures are
 * logged with the task's description before FutureTask stores them.
 */
package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {

    public final TaskExecutor service;
    public final String description;
    /**
     * The field initializer runs before the constructor body, so the overflow checks below see the
     * assigned index.
     */
    public final long index = TaskExecutor.indexCounter.getAndIncrement();
    public final boolean isPriority;

    public PrioritizedTask(TaskExecutor service, Callable callable, boolean isPriority) {
        super(callable);
        this.service = service;
        description = "Task exception on worker thread";
        this.isPriority = isPriority;
        // Long.MAX_VALUE is the last index before the counter wraps to negative values, which
        // would upset the ordering; the code only logs a warning here.
        if (index == Long.MAX_VALUE) {
            Logger logger = ((MeasurementApp) service.app).logger;
            MeasurementApp.requireLoggerInitialized(logger);
            logger.fallbackLogger.warn("Tasks index overflow");
        }
    }

    public PrioritizedTask(TaskExecutor service, Runnable runnable, boolean isPriority, String description) {
        super(runnable, null);
        this.service = service;
        this.description = description;
        this.isPriority = isPriority;
        if (index == Long.MAX_VALUE) {
            Logger logger = ((MeasurementApp) service.app).logger;
            MeasurementApp.requireLoggerInitialized(logger);
            logger.fallbackLogger.warn("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
        boolean priority = isPriority;
        int loadToMemory = -1;
        // Example: comparing a priority task with a non-priority one returns -1 for the priority
        // task, whatever their indexes.
        if (priority != prioritizedTask.isPriority) {
            return priority
                    ? -1
                    : 1;
        }
        long formContent = prioritizedTask.index;
        if (index < formContent) {
            return loadToMemory;
        }
        if (index > formContent) {
            return 1;
        }
        // Equal indexes occur only when a task is compared with itself or after the counter wraps;
        // the case is logged and treated as equal.
        Logger logger = ((MeasurementApp) service.app).logger;
        MeasurementApp.requireLoggerInitialized(logger);
        logger.warningLogger.error(index, "Two tasks share the same index. index");
        return 0;
    }

    @Override
    public final void setException(Throwable th) {
        Logger logger = ((MeasurementApp) service.app).logger;
        MeasurementApp.requireLoggerInitialized(logger);
        logger.fallbackLogger.error(th, description);
        super.setException(th);
    }
}
