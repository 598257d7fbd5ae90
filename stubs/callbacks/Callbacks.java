// Invented name for RxJava's internal Functions (empty action): see the stand-in nl.a_2.
package callbacks;

public final class Callbacks {
    public static final ll.a_2 NO_ACTION = nl.a_2.b;
}
