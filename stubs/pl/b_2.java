// Stand-in for RxJava's LambdaObserver (obfuscated pl.b_2): hands onNext/onError/onComplete to the given
// consumers/action; a Disposable kept by jl.a_2.
package pl;

import android.util.Log;

public class b_2<T> {
    private final ll.b_2 onNext;
    private final ll.b_2 onError;
    private final ll.a_2 onComplete;
    private volatile boolean disposed;

    public b_2(ll.b_2 onNext, ll.b_2 onError, ll.a_2 onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable t) {
            dispose();
            onError(t);
        }
    }

    public void onError(Throwable error) {
        if (disposed) {
            // An error that arrives after disposal is only logged here, whereas RxJava hands it to
            // RxJavaPlugins.onError, which by default reaches the thread's uncaught-exception
            // handler.
            Log.e("RxJava", "Undeliverable error", error);
            return;
        }
        disposed = true;
        try {
            onError.accept(error);
        } catch (Throwable t) {
            Log.e("RxJava", "onError failed", t);
        }
    }

    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        disposed = true;
        try {
            onComplete.run();
        } catch (Throwable t) {
            Log.e("RxJava", "onComplete failed", t);
        }
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
