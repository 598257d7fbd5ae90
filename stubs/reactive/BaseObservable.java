// Invented name for RxJava's Observable; the work is done by the stand-in ql.d_2 (Observable), which implements it.
package reactive;

public interface BaseObservable extends il.b_2 {
    void subscribe(pl.b_2 observer);
}
