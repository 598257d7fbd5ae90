// Stand-in (compile-only) for androidx.work.impl.utils.WorkTimer as R8 named it (d3.d0_2: a = the handler holder,
// b = timer map, c = listener map, d = lock, e = TAG, a(id) = stopTimer, b_2 = WorkTimerRunnable). Only
// app/listeners/TaskRunnable case 5 names it; WorkManager runs its own timer.
package d3;

import java.util.HashMap;
import java.util.Map;

public class d0_2 {
    public static final String e = "WorkTimer";
    public final Holder a = new Holder();
    public final Map<Object, Object> b = new HashMap<>();
    public final Map<Object, Object> c = new HashMap<>();
    public final Object d = new Object();

    public void a(c3.l_2 id) {
        b.remove(id);
        c.remove(id);
    }

    public static final class Holder {
        public Object b;
    }

    public static final class b_2 implements Runnable {
        public final d0_2 timer;
        public final c3.l_2 id;

        public b_2(d0_2 timer, c3.l_2 id) {
            this.timer = timer;
            this.id = id;
        }

        /**
         * Does nothing, whereas WorkTimer's runnable removes its id and reports the time limit to
         * the listener.
         */
        @Override
        public void run() {
        }
    }
}
