/*
 * Gives Kotlin and Java one entry point to the preference store. Reads go to Prefs, and setting
 * prefs writes the same instance to every holder.
 */
package util

import android.content.SharedPreferences
import app.util.Prefs

/** The app's preference store (app.util.Prefs) under the name App uses; prefs is Prefs.preferences. */
object PreferenceHelper {
    /**
     * The getter reads only Prefs.preferences, so assigning one of the other holders directly does
     * not change what it returns.
     */
    var prefs: SharedPreferences
        get() = Prefs.preferences
        set(value) {
            // Every name the screens read the store by holds the same preferences.
            Prefs.preferences = value
            app.util.AppPreferences.prefs = value
            AppPreferences.preferences = value
            SharedPrefs.preferences = value
        }

    /**
     * JvmStatic lets Java call this as a static method without going through INSTANCE.
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = Prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = Prefs.putBoolean(key, value)
}
