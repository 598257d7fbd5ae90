// Invented name for RxJava's ObservableOnSubscribe (the stand-in il.d_2): createPdf(emitter) does the work; the
// emitter ql.b_2.a_2 answers to app.rx.create.EmitterSource.Emitter.
package app.rx;

public interface ProgressListener extends il.d_2 {
    void createPdf(app.rx.create.EmitterSource.Emitter emitter) throws Exception;

    @Override
    default void d(ql.b_2.a_2 emitter) throws Exception {
        createPdf(emitter);
    }
}
