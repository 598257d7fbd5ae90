// Invented name for RxJava's ObservableOnSubscribe (the stand-in il.d_2): subscribe(emitter) does the work; the
// emitter ql.b_2.a_2 answers to observables.Observable.Emitter.
package sources;

public interface ProgressListener extends il.d_2 {
    void subscribe(observables.Observable.Emitter emitter) throws Exception;

    @Override
    default void d(ql.b_2.a_2 emitter) throws Exception {
        subscribe(emitter);
    }
}
