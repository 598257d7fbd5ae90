/*
 * Both calls forward unchanged to Prefs, so values put here are seen through every other Prefs
 * alias.
 */
package app.util;

/** The app's preference store (app.util.Prefs) under the name some screens use. */
public final class PrefsHelper {

    private PrefsHelper() {}

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return Prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        Prefs.putBoolean(key, value);
    }
}
