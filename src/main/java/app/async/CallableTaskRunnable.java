/*
 * Runs a callable and settles its result through completer. The first time flag c is false, it
 * calls A() on the shared gd.a_2 under that object's lock. The l() result of monitor.c is checked
 * before setup, after setup, after the call and on failure, and whenever it is true, listener.o()
 * runs instead of the completer. CompletionRunnable kind 0 resets c to false when the last pin
 * drops, so the next run calls A() again.
 */
package app.async;

import java.util.concurrent.Callable;

// Loads the resource if needed, runs the callable and completes the task unless it was cancelled.
public final class CallableTaskRunnable implements Runnable {
    public final PermissionCallback state;
    public final b4.d_2 monitor;
    public final gd.l_2 listener;
    public final Callable callable;
    public final q9.i_2 completer;

    public CallableTaskRunnable(PermissionCallback state, b4.d_2 monitor, gd.l_2 listener, Callable callable, q9.i_2 completer) {
        this.state = state;
        this.monitor = monitor;
        this.listener = listener;
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        final b4.d_2 monitor = this.monitor;
        final gd.l_2 listener = this.listener;
        final q9.i_2 completer = this.completer;
        if (((q9.y_2) monitor.c).l()) {
            listener.o();
        } else {
            try {
                Object call;
                try {
                    if (!state.c.get()) {
                        // state must be a gd.a_2 for this cast to succeed.
                        gd.a_2 permissionManager = (gd.a_2) state;
                        synchronized (permissionManager) {
                            permissionManager.d.A();
                        }
                        state.c.set(true);
                    }
                    if (((q9.y_2) monitor.c).l()) {
                        listener.o();
                        return;
                    }
                    call = callable.call();
                } catch (RuntimeException e) {
                    throw new xc.a_2("Internal error has occurred when executing ML Kit tasks", e);
                }
                if (((q9.y_2) monitor.c).l()) {
                    listener.o();
                } else {
                    completer.b(call);
                }
            } catch (Exception ex) {
                if (((q9.y_2) monitor.c).l()) {
                    listener.o();
                } else {
                    completer.a(ex);
                }
            }
        }
    }
}
