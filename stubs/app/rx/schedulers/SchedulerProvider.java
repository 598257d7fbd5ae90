// Invented name for RxJava's Schedulers.io(): the stand-in vl.a_2.a (a thread pool Executor).
package app.rx.schedulers;

import java.util.concurrent.Executor;

public final class SchedulerProvider {
    public static final Executor BACKGROUND = vl.a_2.a;
}
