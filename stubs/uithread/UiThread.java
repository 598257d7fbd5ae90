// Invented name for RxAndroid's AndroidSchedulers.mainThread(): the stand-in hl.b_2.a() (main looper Executor).
package uithread;

import java.util.concurrent.Executor;

public final class UiThread {
    public static Executor scheduler() {
        return hl.b_2.a();
    }
}
