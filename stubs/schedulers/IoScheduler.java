// Invented name for RxJava's Schedulers.io(): the stand-in vl.a_2.a (a thread pool Executor).
package schedulers;

import java.util.concurrent.Executor;

public final class IoScheduler {
    public static final Executor instance = vl.a_2.a;
    public static final Executor scheduler = vl.a_2.a;
}
