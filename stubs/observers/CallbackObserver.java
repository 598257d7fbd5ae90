// Invented name for RxJava's LambdaObserver: the stand-in pl.b_2 does the work.
package observers;

public class CallbackObserver<T> extends pl.b_2<T> {
    public CallbackObserver(ll.b_2 onNext, ll.b_2 onError, ll.a_2 onComplete) {
        super(onNext, onError, onComplete);
    }
}
