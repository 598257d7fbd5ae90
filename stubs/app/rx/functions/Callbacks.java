// Invented name for RxJava's internal Functions (empty action): see the stand-in nl.a_2.
package app.rx.functions;

public final class Callbacks {
    public static final NoOp EMPTY_ACTION = new NoOp();

    public static final class NoOp implements ll.a_2 {
        @Override
        public void run() {
        }
    }
}
