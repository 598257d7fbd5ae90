// Invented name for RxJava's ObservableOnSubscribe (the stand-in il.d_2): provideItems(emitter) does the work; the
// emitter ql.b_2.a_2 answers to rxcreate.CreateSource.Emitter.
package rxsource;

public interface ProgressListener extends il.d_2 {
    void provideItems(rxcreate.CreateSource.Emitter emitter) throws Exception;

    @Override
    default void d(ql.b_2.a_2 emitter) throws Exception {
        provideItems(emitter);
    }
}
