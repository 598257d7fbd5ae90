// Stand-in for RxJava's Observable (obfuscated ql.d_2): b(observer) = subscribe, d(scheduler) = subscribeOn,
// a(scheduler) = observeOn. Schedulers are Executors (vl.a_2.a = io pool, hl.b_2.a() = main looper).
// The invented names of the same thing (reactive.Source, app.rx.Source, rxcore.AsyncSource/AsyncResult,
// reactive.BaseObservable/ObservableBase) are interfaces this class implements; runOn/subscribeOn and
// deliverOn/observeOn are their names for d and a.
package ql;

import java.util.concurrent.Executor;

public abstract class d_2<T> implements il.b_2, reactive.Source, app.rx.Source, rxcore.AsyncSource,
        rxcore.AsyncResult, reactive.BaseObservable, reactive.ObservableBase {

    protected abstract void subscribeActual(pl.b_2 observer);

    @Override
    public final void b(pl.b_2 observer) {
        // Failures go to the observer's onError, whereas RxJava's subscribe reports them to
        // RxJavaPlugins and throws.
        try {
            subscribeActual(observer);
        } catch (Throwable t) {
            observer.onError(t);
        }
    }

    @Override
    public final void subscribe(pl.b_2 observer) {
        b(observer);
    }

    public final d_2<T> d(Executor scheduler) {
        final d_2<T> upstream = this;
        return new d_2<T>() {
            @Override
            protected void subscribeActual(pl.b_2 observer) {
                scheduler.execute(() -> {
                    if (!observer.isDisposed()) {
                        upstream.b(observer);
                    }
                });
            }
        };
    }

    public final d_2<T> a(Executor scheduler) {
        final d_2<T> upstream = this;
        return new d_2<T>() {
            @Override
            protected void subscribeActual(pl.b_2 observer) {
                // Each signal is its own Executor task, so on a pool they may overlap or reorder,
                // while RxJava's observeOn delivers them in order.
                upstream.b(new pl.b_2<T>(
                        value -> scheduler.execute(() -> observer.onNext(value)),
                        error -> scheduler.execute(() -> observer.onError((Throwable) error)),
                        () -> scheduler.execute(observer::onComplete)) {
                    @Override
                    public boolean isDisposed() {
                        return observer.isDisposed() || super.isDisposed();
                    }
                });
            }
        };
    }

    public final d_2<T> subscribeOn(Executor scheduler) {
        return d(scheduler);
    }

    public final d_2<T> runOn(Executor scheduler) {
        return d(scheduler);
    }

    public final d_2<T> observeOn(Executor scheduler) {
        return a(scheduler);
    }

    public final d_2<T> deliverOn(Executor scheduler) {
        return a(scheduler);
    }
}
