// Stand-in (compile-only) for androidx.work.impl.model.WorkGenerationalId (work-runtime 2.8+, obfuscated c3.l_2),
// named only by the WorkManager internals pasted into app/listeners/TaskRunnable (case 5).
package c3;

public class l_2 {
}
