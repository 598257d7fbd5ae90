// Invented name for RxJava's Schedulers.io(): the stand-in vl.a_2.a (a thread pool Executor).
package rxschedulers;

import java.util.concurrent.Executor;

public final class BackgroundSchedulers {
    public static final Executor IO = vl.a_2.a;
}
