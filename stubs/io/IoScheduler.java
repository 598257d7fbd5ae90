// Invented name for RxJava's Schedulers.io(): the stand-in vl.a_2.a (a thread pool Executor).
package io;

import java.util.concurrent.Executor;

public final class IoScheduler {
    public static final Executor INSTANCE = vl.a_2.a;
}
