// Invented name for RxJava's ObservableCreate: hands on to the stand-in ql.b_2 (runs the source with an emitter on subscribe).
package observable;

public class Observable<T> extends ql.b_2<T> {
    public Observable(il.d_2 source) {
        super(source);
    }
}
