// Stand-in for GMS Tasks (obfuscated q9.k): e(result) = forResult, g(tasks...) = whenAll.
package q9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class k {
    private k() {}

    public static <T> Task<T> e(T result) {
        return Tasks.forResult(result);
    }

    public static Task<Void> g(Task<?>... tasks) {
        return Tasks.whenAll(tasks);
    }
}
