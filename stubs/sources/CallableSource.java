// Invented name for RxJava's ObservableCreate: hands on to the stand-in ql.b_2 (runs the source with an emitter on subscribe).
package sources;

public class CallableSource<T> extends ql.b_2<T> {
    public CallableSource(il.d_2 source) {
        super(source);
    }
}
