// Stand-in (compile-only) for work-runtime 2.8+ DelayMetCommandHandler as R8 named it (systemalarm.c_2: n = TAG,
// h = start state, d = work id, m = start-stop token, e = dispatcher (e.e = processor with j(token, null) = startWork,
// e.d = WorkTimer), d() = stopWork). Only the internals pasted into app/listeners/TaskRunnable case 5 name it;
// WorkManager 2.7.1 runs its own DelayMetCommandHandler.
package androidx.work.impl.background.systemalarm;

public class c_2 {
    public static final String n = "DelayMetCommandHandler";
    public int h;
    public c3.l_2 d;
    public Object m;
    public final Dispatcher e = new Dispatcher();

    public void d() {
    }

    public static final class Dispatcher {
        public final Processor e = new Processor();
        public final d3.d0_2 d = new d3.d0_2();
    }

    public static final class Processor {
        public boolean j(Object token, Object runtimeExtras) {
            return false;
        }
    }
}
