// Stand-in for Google Mobile Ads' internal client logger (outside code) used by app/trace/ErrorCallback.
package app.logging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
