// Stand-in (compile-only) for work-runtime's androidx.work.impl.workers.ConstraintTrackingWorker as the R8-renamed code in
// app/listeners/RunnableTask (case 8) reads it: g = mLock, h = mAreConstraintsUnmet, i = mFuture (j = set, l = setFuture).
// Those fields are package-private in the served work-runtime 2.7.1, which runs its own worker; no job reaches case 8.
package work;

public class ConstraintTrackingWorker {
    public final Object g = new Object();
    public volatile boolean h;
    public final Future i = new Future();

    public static final class Future {
        /**
         * Always false and stores nothing here, unlike SettableFuture.set, which returns true when
         * it completes the future.
         */
        public boolean j(Object result) {
            return false;
        }

        public boolean l(eb.a_2<?> future) {
            return false;
        }
    }
}
