// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer (named x.ConditionalProperty here,
// not served): value = its tag, pending = the future it completes (future = its settable state), callback = the
// cancellation future, cancelled = "attempted setting". A Deferred's outcome is handed to it.
package x;

public class ConditionalProperty<T> {
    public Object value;
    public Pending<T> pending;
    public Object callback;
    public boolean cancelled;

    /** The future a Completer completes. */
    public static class Pending<T> {
        public final Settable<T> future = new Settable<>();
    }

    /** A result that is set once: a value, an exception or cancellation. */
    public static class Settable<T> {
        /**
         * Nothing here reads a set value back or runs listeners, unlike the real resolvable
         * future, whose get() returns it and whose listeners run on completion.
         */
        private boolean done;
        private T result;
        private Throwable error;
        private boolean isCancelled;

        public synchronized boolean setResult(T value) {
            if (done) return false;
            done = true;
            result = value;
            return true;
        }

        public synchronized boolean setException(Throwable throwable) {
            if (done) return false;
            done = true;
            error = throwable;
            return true;
        }

        public synchronized boolean cancel(boolean mayInterrupt) {
            if (done) return false;
            done = true;
            isCancelled = true;
            return true;
        }
    }
}
