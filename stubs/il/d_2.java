// Stand-in for RxJava's ObservableOnSubscribe (obfuscated il.d_2): d(emitter) runs the work.
package il;

public interface d_2 {
    void d(ql.b_2.a_2 emitter) throws Exception;
}
