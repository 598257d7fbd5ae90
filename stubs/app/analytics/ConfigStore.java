// Stand-in for Google Analytics measurement's persisted config (named app.analytics.ConfigStore here): the stored
// referrer, the session timeout and the sampled persisted-log entry. Compile-level.
package app.analytics;

import android.content.SharedPreferences;

public class ConfigStore {
    public boolean enabled;
    public SessionManager sessionManager = new SessionManager();
    public StringPref referrer = new StringPref();
    public LongPref referrerTime = new LongPref();
    public SampledEntry sharedPrefsEntry;

    public static class SessionManager {
        public void setTimeout(long millis) {
        }
    }

    public static class StringPref {
        private String value;

        public String get() { return value; }

        public void set(String value) { this.value = value; }
    }

    public static class LongPref {
        private long value;

        public long get() { return value; }

        public void set(long value) { this.value = value; }
    }

    public static class SampledEntry {
        public Store store;
        public String initKey;
        public String countKey;
        public String valueKey;

        public void reset() {
        }
    }

    public static class Store {
        public Object app;

        public void ensureInitialized() {
        }

        /**
         * This stub always returns null here, unlike the measurement library, whose store hands
         * back its SharedPreferences; setTimeout and reset likewise do nothing here.
         */
        public SharedPreferences getPreferences() {
            return null;
        }
    }
}
