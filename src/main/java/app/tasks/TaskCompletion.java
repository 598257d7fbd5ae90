/*
 * onComplete receives the raw, untyped Task, so the implementer casts its result as needed.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

/** Runs when a Play services task completes; what it returns is handed on (Continuation-like). */
public interface TaskCompletion {
    Object onComplete(Task task);
}
