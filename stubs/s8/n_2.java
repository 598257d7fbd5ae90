// Stand-in for GMS-common Preconditions (obfuscated s8.n_2): j(ref, msg) / i(ref) = checkNotNull,
// d(msg) = checkMainThread, i(str) / e(str) = checkNotEmpty, l(b) = checkArgument.
package s8;

import android.os.Looper;
import android.text.TextUtils;

public final class n_2 {
    private n_2() {}

    public static <T> T j(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static void d(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(errorMessage);
    }

    public static String i(String string) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException("Given String is empty or null");
        return string;
    }

    /** checkNotNull */
    public static <T> T i(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    /** checkNotEmpty */
    public static String e(String string) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException("Given String is empty or null");
        return string;
    }

    /** checkArgument */
    public static void l(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
