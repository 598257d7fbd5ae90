// Stand-in (compile-only) for appcompat 1.6+ AppLocalesStorageHelper.readLocales(Context) (obfuscated h0.e_2.b),
// used by app/listeners/TaskRunnable case 3; the served appcompat 1.3.1 stores no app locales, so there are none to read.
package h0;

import android.content.Context;

public final class e_2 {
    private e_2() {}

    public static String b(Context context) {
        return "";
    }
}
