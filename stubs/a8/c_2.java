// Stand-in for a Google Mobile Ads internal: the ads executors (obfuscated a8.c_2): a = background, b = UI-thread poster.
package a8;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = r -> new Handler(Looper.getMainLooper()).post(r);
}
