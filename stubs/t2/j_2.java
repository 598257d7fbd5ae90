// Stand-in (compile-only) for androidx.work.Logger as R8 named it in work-runtime 2.8+ (t2.j_2: d() = get(), a = debug).
// Only the WorkManager internals pasted into app/listeners/TaskRunnable (case 5) name it.
package t2;

import android.util.Log;

public class j_2 {
    private static final j_2 INSTANCE = new j_2();

    public static j_2 d() {
        return INSTANCE;
    }

    /**
     * Always logs here, unlike WorkManager's default logger, which drops debug messages below its
     * set logging level.
     */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
