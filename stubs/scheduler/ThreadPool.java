// Stand-in for the coroutine scheduler's worker pool (kotlinx.coroutines' internal CoroutineScheduler) that
// scheduler/ExecutorDispatcher and LocalDispatcher submit to; hands the blocks on to a ThreadPoolExecutor.
package scheduler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool {
    public final ThreadPoolExecutor pool;

    public ThreadPool(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), r -> new Thread(r, schedulerName));
    }

    /**
     * Priority and tailDispatch are ignored and every block goes to the executor queue, unlike
     * CoroutineScheduler, which acts on both.
     */
    public void submit(Runnable block, Priority priority, boolean tailDispatch) {
        pool.execute(block);
    }

    /** The Kotlin default-arguments form of submit (mask says which arguments were left out). */
    public static void submitDefault(ThreadPool pool, Runnable block, boolean tailDispatch, int mask) {
        pool.submit(block, Priorities.DEFAULT_PRIORITY, tailDispatch);
    }
}
