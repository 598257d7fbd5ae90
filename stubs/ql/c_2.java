// Stand-in for RxJava's ObservableDoOnEach used as doOnError (obfuscated ql.c_2): runs the error consumer
// (ll.ErrorListener) before the error goes downstream.
package ql;

public final class c_2<T> extends d_2<T> {
    private final d_2<T> source;
    private final ll.ErrorListener onError;

    public c_2(d_2<T> source, ll.ErrorListener onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(pl.b_2 observer) {
        source.b(new pl.b_2<T>(observer::onNext, error -> {
            // A throwing consumer is ignored here, whereas RxJava sends a CompositeException of
            // both errors downstream.
            try {
                onError.accept((Throwable) error);
            } catch (Throwable t) {
                // the original error still goes on
            }
            observer.onError((Throwable) error);
        }, observer::onComplete) {
            @Override
            public boolean isDisposed() {
                return observer.isDisposed() || super.isDisposed();
            }
        });
    }
}
