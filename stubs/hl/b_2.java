// Stand-in for RxAndroid's AndroidSchedulers (obfuscated hl.b_2): a() = mainThread(), posts to the main looper.
package hl;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class b_2 {
    private static Executor main;

    public static synchronized Executor a() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = handler::post;
        }
        return main;
    }
}
