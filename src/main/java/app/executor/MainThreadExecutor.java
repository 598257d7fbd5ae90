package app.executor;

import android.os.Handler;
import android.os.Looper;

import app.queue.QueuedExecutor;

import java.util.concurrent.Executor;

/**
 * Holds a {@link Handler} bound to the main {@link Looper} and runs submitted {@link Runnable}s
 * through a {@link QueuedExecutor} wrapped around the given {@link Executor}.
 */
public final class MainThreadExecutor implements ThreadExecutor {
    public final MainCallback callback;
    public final QueuedExecutor executor;
    public final Handler handler;

    public MainThreadExecutor (final Executor executor) {
        this.handler = new Handler(Looper.getMainLooper());
        // handler is assigned first, so it is already set when MainCallback receives this
        // instance.
        this.callback = new MainCallback(this);
        this.executor = new QueuedExecutor(executor);
    }

    /**
     * Work goes to the QueuedExecutor around the given Executor, and the main-looper handler is
     * not used here.
     */
    public final void execute (final Runnable runnable) {
        executor.execute(runnable);
    }
}
