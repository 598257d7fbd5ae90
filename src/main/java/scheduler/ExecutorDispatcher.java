/*
 * Runs dispatched blocks on a ThreadPool of its own, created from the constructor's pool sizes,
 * keep-alive time and name.
 */
package scheduler;

import context.Context;

import dispatch.DispatcherBase;

/** A [DispatcherBase] for scheduling tasks on a [ThreadPool] */
public class ExecutorDispatcher extends DispatcherBase {

    public final ThreadPool executor;

    public ExecutorDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        executor = new ThreadPool(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void dispatch(Context context, Runnable block) {
        // The two methods differ only in the boolean and int they pass to submitDefault: dispatch
        // passes (false, 6) and dispatchYield passes (true, 2).
        ThreadPool.submitDefault(this.executor, block, false, 6);
    }

    @Override
    public final void dispatchYield(Context context, Runnable block) {
        ThreadPool.submitDefault(this.executor, block, true, 2);
    }
}
