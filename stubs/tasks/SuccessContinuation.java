// Invented name for Google Play services' tasks SuccessContinuation (then(result) = the next Task), non-generic.
package tasks;

import com.google.android.gms.tasks.Task;

public interface SuccessContinuation {
    Task<?> then(Object result) throws Exception;
}
