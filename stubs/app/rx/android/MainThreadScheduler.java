// Invented name for RxAndroid's AndroidSchedulers.mainThread(): the stand-in hl.b_2.a() (main looper Executor).
package app.rx.android;

import java.util.concurrent.Executor;

public final class MainThreadScheduler {
    public static Executor get() {
        return hl.b_2.a();
    }
}
