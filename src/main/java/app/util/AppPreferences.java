/*
 * Writes go through Prefs.putBoolean into Prefs.preferences. This class never reads or writes its
 * own prefs field; it only holds it for other code.
 */
package app.util;

import android.content.SharedPreferences;

/** The app's preference store (app.util.Prefs) under the name some screens use. */
public final class AppPreferences {

    /** The same preferences as Prefs.preferences, set with it by util.PreferenceHelper.prefs. */
    public static SharedPreferences prefs;

    private AppPreferences() {}

    public static void putBoolean(String key, boolean value) {
        Prefs.putBoolean(key, value);
    }
}
