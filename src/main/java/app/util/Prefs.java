/*
 * Reads and writes booleans in one static SharedPreferences. Until preferences is set, either call
 * throws NullPointerException.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * The app's one preference store: the "shared_prefs_key" file, opened by App.onCreate (and by the
 * language screen) before any screen reads it.
 */
public final class Prefs {

    public static SharedPreferences preferences;

    private Prefs() {}

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply changes the in-memory values at once and writes to disk in the background,
        // returning no result.
        preferences.edit().putBoolean(key, value).apply();
    }
}
