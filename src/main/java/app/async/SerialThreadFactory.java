/*
 * Wraps each runnable in ActionRunnable kind 0 before the delegate builds the thread, so every new
 * thread starts with an empty task deque.
 */
package app.async;

import java.util.concurrent.ThreadFactory;

public final class SerialThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public SerialThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ActionRunnable wrappedRunnable = new ActionRunnable(0, runnable);
        return delegate.newThread(wrappedRunnable);
    }
}
