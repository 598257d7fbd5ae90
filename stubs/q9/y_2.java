// Stand-in for the GMS Tasks implementation class (obfuscated q9.y_2), built on the served
// com.google.android.gms.tasks API: m() = isSuccessful, j() = getResult, i() = getException,
// f(executor, l) = addOnSuccessListener, e(executor, l) = addOnFailureListener, s() = trySetResult(null).
// new y_2() is a pending task completed through s()/setResult/setException; new y_2(task) wraps a task.
package q9;

import android.app.Activity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public class y_2 extends Task<Object> {
    private final TaskCompletionSource<Object> source;
    private final Task<Object> task;

    public y_2() {
        this.source = new TaskCompletionSource<>();
        this.task = source.getTask();
    }

    /**
     * A y_2 built here has no source, so s, setResult, q and setException always return false and
     * never complete it, whereas a task of the library's own implementation can be completed.
     */
    @SuppressWarnings("unchecked")
    public y_2(Task<?> task) {
        this.source = null;
        this.task = (Task<Object>) task;
    }

    public boolean m() { return task.isSuccessful(); }

    public Object j() { return task.getResult(); }

    public Exception i() { return task.getException(); }

    public y_2 f(Executor executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public y_2 e(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    /** trySetResult(null) */
    public boolean s() {
        return source != null && source.trySetResult(null);
    }

    public boolean setResult(Object result) {
        return source != null && source.trySetResult(result);
    }

    /** setException */
    public boolean q(Exception e) {
        return setException(e);
    }

    /** isComplete */
    public boolean l() { return task.isComplete(); }

    public boolean setException(Exception e) {
        return source != null && source.trySetException(e);
    }

    @Override public boolean isComplete() { return task.isComplete(); }

    @Override public boolean isSuccessful() { return task.isSuccessful(); }

    @Override public boolean isCanceled() { return task.isCanceled(); }

    @Override public Object getResult() { return task.getResult(); }

    @Override
    public <X extends Throwable> Object getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override public Exception getException() { return task.getException(); }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return task.addOnSuccessListener(listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        return task.addOnSuccessListener(executor, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        return task.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        return task.addOnFailureListener(listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return task.addOnFailureListener(executor, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return task.addOnFailureListener(activity, listener);
    }
}
