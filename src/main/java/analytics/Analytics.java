/*
 * Every event is written to logcat first, so it can be seen there even when Firebase is not set.
 * The field is read once into a local, so the null check and the send use the same instance.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's event logger: logEvent(screen, event) sends the event to Firebase Analytics with the screen
 * as a parameter. App.onCreate sets firebaseAnalytics; before that, events are only written to the log.
 */
public final class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;

    private Analytics() {
    }

    public static void logEvent(String screen, String event) {
        Log.d("Analytics", screen + ": " + event);
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        // The screen goes into the bundle under the key "screen", and the event name is the
        // Firebase event name.
        params.putString("screen", screen);
        analytics.logEvent(event, params);
    }
}
