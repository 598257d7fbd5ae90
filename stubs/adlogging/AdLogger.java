// Stand-in for Google Mobile Ads' client logger (named adlogging.AdLogger here): error/warn with a throwable,
// written to android.util.Log under "Ads".
package adlogging;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
