// Stand-in for GMS Tasks SuccessContinuation (obfuscated q9.h_2): j(result) = then(result).
package q9;

import com.google.android.gms.tasks.Task;

public interface h_2<T, R> {
    Task<R> j(T result);
}
