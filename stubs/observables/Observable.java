// Invented name for RxJava's ObservableCreate: hands on to the stand-in ql.b_2 (runs the source with an emitter on subscribe).
package observables;

public class Observable<T> extends ql.b_2<T> {
    public Observable(il.d_2 source) {
        super(source);
    }

    /** Invented name for RxJava's ObservableEmitter; ql.b_2.a_2 implements it. */
    public interface Emitter {
        void onNext(Object value);
        void emit(Object value);
        void onError(Throwable error);
    }
}
