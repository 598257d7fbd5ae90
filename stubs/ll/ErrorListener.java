// Stand-in for an RxJava error Consumer<Throwable> under an invented name: an error consumer (ll.b_2) whose
// accept(Object) hands the Throwable to accept(Throwable).
package ll;

public interface ErrorListener extends b_2 {
    void accept(Throwable e);

    @Override
    default void accept(Object e) {
        accept((Throwable) e);
    }
}
