// Invented name for RxJava's internal Functions (empty action): see the stand-in nl.a_2.
package rxinternal;

public final class Callbacks {
    public static final NoOp NO_OP = new NoOp();

    public static final class NoOp implements ll.a_2 {
        @Override
        public void run() {
        }
    }
}
