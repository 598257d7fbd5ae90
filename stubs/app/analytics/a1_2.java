// Stand-in for Google Analytics measurement's log (obfuscated app.analytics.a1_2): n and f are its level
// loggers (a(msg), b(value, msg)), writing to android.util.Log under "FA".
package app.analytics;

import android.util.Log;

public class a1_2 {
    public final Level n = new Level();
    public final Level f = new Level();

    public static class Level {
        public void a(String message) {
            Log.w("FA", message);
        }

        public void b(Object value, String message) {
            Log.w("FA", message + ": " + value);
        }
    }
}
