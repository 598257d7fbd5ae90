/*
 * Reads a stored boolean by passing the key and default to Prefs.getBoolean, returned boxed.
 */
package utils;

import app.util.Prefs;

/** The app's preference store (app.util.Prefs) under the name some screens use. */
public final class SharedPrefs {

    private SharedPrefs() {}

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return Prefs.getBoolean(key, defaultValue);
    }
}
