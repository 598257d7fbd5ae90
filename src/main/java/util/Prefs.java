/*
 * Forwards boolean preference reads and writes to app.util.Prefs.
 */
package util;

/** The app's preference store (app.util.Prefs) under the name some screens use. */
public final class Prefs {

    private Prefs() {}

    /**
     * The return type is a boxed Boolean, so Java callers unbox it.
     */
    public static Boolean getBoolean(String key, boolean defaultValue) {
        return app.util.Prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        app.util.Prefs.putBoolean(key, value);
    }
}
