// Invented name for RxJava's internal Functions (empty action): see the stand-in nl.a_2.
package functions;

public final class Schedulers {
    public static final EmptyAction onComplete = new EmptyAction();

    public static final class EmptyAction implements ll.a_2 {
        @Override
        public void run() {
        }
    }
}
