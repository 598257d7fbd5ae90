// Invented name for RxJava's Consumer<Throwable> (error consumer): the stand-in ll.b_2.
package rxcallbacks;

public interface ErrorListener extends ll.b_2 {
}
