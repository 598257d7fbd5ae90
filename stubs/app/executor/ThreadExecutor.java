// Stand-in for WorkManager's task-executor interface (androidx.work.impl.utils.taskexecutor.TaskExecutor as
// bundled in app/executor/MainThreadExecutor, outside code): an Executor of background work.
package app.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
