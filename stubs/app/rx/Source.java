// Invented name for RxJava's ObservableSource; the work is done by the stand-in ql.d_2 (Observable), which implements it.
package app.rx;

public interface Source extends il.b_2 {
    void subscribe(pl.b_2 observer);
}
