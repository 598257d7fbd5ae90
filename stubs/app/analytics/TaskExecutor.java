// Stand-in for Google Analytics measurement's worker (named app.analytics.TaskExecutor here): indexCounter numbers
// the PrioritizedTasks, submit(callable) runs one on the worker. Compile-level: runs it on a plain executor.
package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public class TaskExecutor {
    public static final AtomicLong indexCounter = new AtomicLong(Long.MIN_VALUE);
    public Object app;

    public void checkThread() {
    }

    public Future submit(Callable callable) {
        return Executors.newSingleThreadExecutor().submit(callable);
    }
}
