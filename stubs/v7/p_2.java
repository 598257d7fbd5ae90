// Stand-in for Google Mobile Ads' internal service registry (obfuscated v7.p_2, A = the instance; g = the
// settings holder, m = the app-settings helper) as the merged lambdas in app/async and app/internal read it;
// compile-only.
package v7;

import android.content.Context;

public class p_2 {
    public static final p_2 A = new p_2();

    public final Settings g = new Settings();
    public final Helper m = new Helper();

    public static class Settings {
        public final z7.u0_2 settings = new z7.u0_2();

        public z7.u0_2 d() {
            return settings;
        }

        public void i(String where, Throwable error) {
        }
    }

    public static class Helper {
        public boolean f(Context context, String storedValue, String version) {
            return false;
        }

        public void a(Object value) {
        }
    }
}
