// Stand-in for WorkManager's main-thread executor of app/executor/MainThreadExecutor (outside code): posts
// each block to the owner's main-looper handler.
package app.executor;

import java.util.concurrent.Executor;

public final class MainCallback implements Executor {
    public final MainThreadExecutor owner;

    public MainCallback(MainThreadExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable runnable) {
        owner.handler.post(runnable);
    }
}
