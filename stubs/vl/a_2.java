// Stand-in for RxJava's Schedulers (obfuscated vl.a_2): a = the io scheduler, a thread pool.
package vl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class a_2 {
    public static final Executor a = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "rx-io");
        t.setDaemon(true);
        return t;
    });
}
