// Invented name for RxJava's ObservableCreate: hands on to the stand-in ql.b_2 (runs the source with an emitter on subscribe).
package rxops;

public class AsyncCreate<T> extends ql.b_2<T> {
    public AsyncCreate(il.d_2 source) {
        super(source);
    }

    /** Invented name for RxJava's ObservableEmitter; ql.b_2.a_2 implements it. */
    public interface Emitter {
        void onSuccess(Object value);
        void onError(Throwable error);
    }
}
