/*
 * Success and failure each arrive through a method of their own.
 */
package app.tasks;

/** Receives the outcome of a completed task: its result, or the exception it failed with. */
public interface TaskCallback {
    void onResult(Object result);

    void onError(Exception exception);
}
