// Invented name for RxJava's ObservableOnSubscribe (the stand-in il.d_2): onSaveRequest(emitter) does the work; the
// emitter ql.b_2.a_2 answers to rxops.AsyncCreate.Emitter.
package rxcore;

public interface ProgressListener extends il.d_2 {
    void onSaveRequest(rxops.AsyncCreate.Emitter emitter) throws Exception;

    @Override
    default void d(ql.b_2.a_2 emitter) throws Exception {
        onSaveRequest(emitter);
    }
}
