/*
 * Base activity that applies the language and region stored in AppPreferences under key_language
 * and key_region, falling back to the device locale's values, before the context is attached. It
 * sets the JVM default locale. On newer APIs it builds a configured context; on older ones it
 * changes the existing resources configuration. It then attaches the context and updates the
 * activity's own resources with a new Configuration holding that locale.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import util.AppPreferences;

import java.util.Locale;

public class LocaleActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context context) {
        Locale locale;
        if (context != null) {
            locale = new Locale(AppPreferences.preferences.getString("key_language", Locale.getDefault().getLanguage()), AppPreferences.preferences.getString("key_region", Locale.getDefault().getCountry()).toString());
            Locale.setDefault(locale);
            // SDK_INT > 24 sends API 25 and above to createConfigurationContext, while API 24
            // itself takes the updateConfiguration branch.
            if (Build.VERSION.SDK_INT > 24) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                context = context.createConfigurationContext(configuration);
            } else {
                Configuration configuration2 = context.getResources().getConfiguration();
                configuration2.locale = locale;
                context.getResources().updateConfiguration(configuration2, context.getResources().getDisplayMetrics());
            }
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(context);
            locale = new Locale("", "");
        }
        Locale.setDefault(locale);
        // This step runs after super.attachBaseContext, which getResources() needs in order to
        // have a base context to read from.
        Configuration configuration3 = new Configuration();
        configuration3.locale = locale;
        getResources().updateConfiguration(configuration3, getResources().getDisplayMetrics());
    }
}
