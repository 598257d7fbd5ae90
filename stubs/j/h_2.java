// Stand-in (compile-only) for appcompat 1.6+ AppCompatDelegate per-app-locale internals under their obfuscated name j.h_2
// (appcompat 1.3.1, the served version, has none of them): j() = the LocaleManager, d = requested app locales,
// g = "locales synced" flag, b_2 = Api33Impl, a_2 = Api24Impl. Only app/listeners/TaskRunnable case 3 names them; no job runs it.
package j;

import android.os.LocaleList;

public final class h_2 {
    public static p0.g_2 d;
    public static boolean g;

    private h_2() {}

    public static Object j() {
        return null;
    }

    public static final class b_2 {
        public static LocaleList a(Object localeManager) {
            // Always an empty list here; AppCompat's Api33Impl reads the app's locales from the
            // LocaleManager.
            return LocaleList.getEmptyLocaleList();
        }

        public static void b(Object localeManager, LocaleList locales) {
        }
    }

    public static final class a_2 {
        public static LocaleList a(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }
}
