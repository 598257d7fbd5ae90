// Invented name for RxJava's internal Functions (empty action): see the stand-in nl.a_2.
package rxfunctions;

public final class Functions {
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    public static final class EmptyAction implements ll.a_2 {
        @Override
        public void run() {
        }
    }
}
