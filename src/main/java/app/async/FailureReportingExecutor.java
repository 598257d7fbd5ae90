/*
 * Passes each runnable to a delegate executor. If the delegate throws a RuntimeException, the
 * completer fails with it, or listener.o() runs instead when the l() of monitor.c is true. Either
 * way the exception is rethrown.
 */
package app.async;

import java.util.concurrent.Executor;

// Fails the pending task when the delegate rejects a runnable, unless it was cancelled.
public final class FailureReportingExecutor implements Executor {
    public final Executor delegate;
    public final b4.d_2 monitor;
    public final gd.l_2 listener;
    public final q9.i_2 completer;

    public FailureReportingExecutor(Executor delegate, b4.d_2 monitor, gd.l_2 listener, q9.i_2 completer) {
        this.delegate = delegate;
        this.monitor = monitor;
        this.listener = listener;
        this.completer = completer;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            delegate.execute(runnable);
        } catch (RuntimeException e) {
            if (((q9.y_2) monitor.c).l()) {
                listener.o();
            } else {
                completer.a(e);
            }
            // Rethrowing means the caller also sees the rejection, not only the pending result.
            throw e;
        }
    }
}
