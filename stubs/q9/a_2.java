// Stand-in for GMS Tasks Continuation (obfuscated q9.a_2): f(task) = then(task).
package q9;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Object f(Task task);
}
