// Stands for WorkManager's SerialExecutor under an invented name (app/executor/MainThreadExecutor queues its
// work through it): runs the submitted blocks one after another on the given executor.
package app.queue;

import java.util.concurrent.Executor;

public class QueuedExecutor extends androidx.work.impl.utils.SerialExecutor {
    public QueuedExecutor(Executor executor) {
        super(executor);
    }
}
