// Invented name for Google Play services' tasks Continuation (then(task) = the continuation), non-generic.
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object then(Task<?> task) throws Exception;
}
