// Stand-in (compile-only) for Guava's ListenableFuture as R8 named it (eb.a_2), named by the WorkManager internals pasted
// into app/listeners/RunnableTask (case 8).
package eb;

import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
}
