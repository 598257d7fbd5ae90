// Stand-in for RxJava's ObservableSource (obfuscated il.b_2): b(observer) = subscribe.
package il;

public interface b_2 {
    void b(pl.b_2 observer);
}
