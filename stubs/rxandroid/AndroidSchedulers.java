// Invented name for RxAndroid's AndroidSchedulers.mainThread(): the stand-in hl.b_2.a() (main looper Executor).
package rxandroid;

import java.util.concurrent.Executor;

public final class AndroidSchedulers {
    public static Executor mainThread() {
        return hl.b_2.a();
    }
}
