// Stand-in for ML Kit's ExecutorSelector (obfuscated bd.d_2): a.get() gives the default background executor.
package bd;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class d_2 {
    private static final Executor DEFAULT = Executors.newSingleThreadExecutor();

    public final Supplier<Object> a = () -> DEFAULT;
}
