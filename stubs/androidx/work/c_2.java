// Stand-in (compile-only) for androidx.work.ListenableWorker as R8 named it (c_2; a_2 = Result, a_2.b_2 = Result.Retry),
// named only by the WorkManager internals pasted into app/listeners/RunnableTask (case 8); WorkManager 2.7.1 uses its own.
package androidx.work;

public abstract class c_2 {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
