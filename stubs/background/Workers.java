// Invented name for RxJava's Schedulers.io(): the stand-in vl.a_2.a (a thread pool Executor).
package background;

import java.util.concurrent.Executor;

public final class Workers {
    public static final Executor scheduler = vl.a_2.a;
}
