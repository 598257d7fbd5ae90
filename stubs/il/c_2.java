// Stand-in for RxJava's ObservableEmitter (obfuscated il.c_2): e = onNext, d = onError, b = onComplete.
package il;

public interface c_2 {
    void e(Object value);

    void d(Throwable error);

    void b();
}
