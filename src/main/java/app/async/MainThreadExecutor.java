package app.async;

import java.util.concurrent.Executor;

// Posts every runnable to the shared main-thread handler.
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        // The runnable is always queued, never run inline, even when the caller is already on that
        // thread.
        HandlerHolder.a().a.post(runnable);
    }

}
