// Stand-in for RxJava's internal Functions (obfuscated nl.a_2): b = empty action, c = empty consumer,
// d = error consumer that logs (ON_ERROR_MISSING).
package nl;

import android.util.Log;

public final class a_2 {
    public static final a_3 b = new a_3();
    public static final ll.b_2 c = value -> { };
    /**
     * Only logs; RxJava's version hands the error to RxJavaPlugins.onError.
     */
    public static final ll.b_2 d = error -> Log.e("RxJava", "Error not handled", error instanceof Throwable ? (Throwable) error : null);

    public static final class a_3 implements ll.a_2 {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }
}
