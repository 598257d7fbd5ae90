/*
 * Holds a shared preferences reference in a static field, which stays null until something assigns
 * it.
 */
package util;

import android.content.SharedPreferences;

/**
 * The app's preference store under the name the locale base screen reads: the same
 * "shared_prefs_key" preferences as app.util.Prefs.preferences, set with it by
 * util.PreferenceHelper.prefs.
 */
public final class AppPreferences {

    /**
     * PreferenceHelper's prefs setter writes this field together with the other holders.
     */
    public static SharedPreferences preferences;

    private AppPreferences() {}
}
