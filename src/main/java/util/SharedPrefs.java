/*
 * Holds one process-wide SharedPreferences reference in a mutable static field, which this class
 * never assigns itself and which stays null until a caller sets it.
 */
package util;

import android.content.SharedPreferences;

/**
 * The app's preference store under the name the language screen uses: the same
 * "shared_prefs_key" preferences as app.util.Prefs.preferences, set with it by
 * util.PreferenceHelper.prefs (and again by the language screen).
 */
public final class SharedPrefs {

    public static SharedPreferences preferences;

    private SharedPrefs() {}
}
