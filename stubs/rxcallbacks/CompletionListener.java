// Invented name for RxJava's Action (onComplete): the stand-in ll.a_2.
package rxcallbacks;

public interface CompletionListener extends ll.a_2 {
}
