// Stand-in for RxJava's ObservableCreate (obfuscated ql.b_2): runs the il.d_2 source with an emitter
// (ql.b_2.a_2 = CreateEmitter) on subscribe.
package ql;

public class b_2<T> extends d_2<T> {
    private final il.d_2 source;

    public b_2(il.d_2 source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(pl.b_2 observer) {
        // The observer never gets onSubscribe or a Disposable, unlike RxJava's ObservableCreate,
        // which hands it the emitter first.
        a_2 emitter = new a_2(observer);
        try {
            source.d(emitter);
        } catch (Throwable t) {
            emitter.d(t);
        }
    }

    /**
     * CreateEmitter: e = onNext, d = onError, b = onComplete. Also answers to the invented emitter names
     * the app's sources are written against.
     */
    public static final class a_2 implements il.c_2, app.rx.create.EmitterSource.Emitter,
            emission.CreateObservable.Emitter, observables.Observable.Emitter, streams.Observable.Emitter,
            rxcreate.CreateSource.Emitter, rxops.AsyncCreate.Emitter {
        private final pl.b_2 observer;
        private boolean done;

        public a_2(pl.b_2 observer) {
            this.observer = observer;
        }

        public boolean isDisposed() {
            return done || observer.isDisposed();
        }

        @Override
        public void e(Object value) {
            if (value == null) {
                d(new NullPointerException("onNext called with a null value."));
                return;
            }
            if (!isDisposed()) {
                observer.onNext(value);
            }
        }

        @Override
        public void d(Throwable error) {
            if (error == null) {
                error = new NullPointerException("onError called with a null Throwable.");
            }
            // An error after completion or disposal is dropped here, where RxJava passes it to
            // RxJavaPlugins.onError.
            if (!isDisposed()) {
                done = true;
                observer.onError(error);
            }
        }

        @Override
        public void b() {
            if (!isDisposed()) {
                done = true;
                observer.onComplete();
            }
        }

        @Override
        public void onNext(Object value) {
            e(value);
        }

        @Override
        public void emit(Object value) {
            e(value);
        }

        @Override
        public void onError(Throwable error) {
            d(error);
        }

        @Override
        public void onComplete() {
            b();
        }

        @Override
        public void complete() {
            b();
        }

        @Override
        public void onSuccess(Object value) {
            e(value);
            b();
        }
    }
}
