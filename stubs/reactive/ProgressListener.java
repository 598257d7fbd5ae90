// Invented name for RxJava's ObservableOnSubscribe (the stand-in il.d_2): subscribe(emitter) does the work; the
// emitter ql.b_2.a_2 answers to streams.Observable.Emitter.
package reactive;

public interface ProgressListener extends il.d_2 {
    void subscribe(streams.Observable.Emitter emitter) throws Exception;

    @Override
    default void d(ql.b_2.a_2 emitter) throws Exception {
        subscribe(emitter);
    }
}
