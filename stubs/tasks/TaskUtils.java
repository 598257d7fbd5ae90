// Invented name for Google Play services' Tasks (served): forResult hands on to Tasks.forResult.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskUtils {
    public static <T> Task<T> forResult(T result) {
        return Tasks.forResult(result);
    }
}
