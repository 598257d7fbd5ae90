// Stand-in for Firebase's ExecutorsRegistrar: a/b/c = the lazily made background/lite/blocking executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Each supplier builds its pool on first get(), with default threads, unlike Firebase's named,
 * prioritised threads.
 */
public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = lazy(4);
    public static final Supplier<ScheduledExecutorService> b = lazy(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final Supplier<ScheduledExecutorService> c = lazy(8);

    private static Supplier<ScheduledExecutorService> lazy(int threads) {
        return new Supplier<ScheduledExecutorService>() {
            private ScheduledExecutorService service;

            @Override
            public synchronized ScheduledExecutorService get() {
                if (service == null) {
                    service = Executors.newScheduledThreadPool(threads);
                }
                return service;
            }
        };
    }
}
