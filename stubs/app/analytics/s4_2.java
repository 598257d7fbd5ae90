// Stand-in for Google Analytics measurement's service (obfuscated app.analytics.s4_2) as the lambda at
// PageQueryCallable reads it: L(appId) = stored consent, H(app).J() = app instance id, g().n.a(msg) = a
// warning log; h = a component, a() = its setup check, G(c) checks c exists. Compile-level: no measurement service runs in this build.
package app.analytics;

import android.util.Log;

public class s4_2 {
    public i3_2 h;

    public void a() {
    }

    public static void G(i3_2 component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public o2_2 L(String appId) {
        return o2_2.b(100, "");
    }

    public App H(a5_2 app) {
        return new App();
    }

    public Logs g() {
        return new Logs();
    }

    public static final class App {
        public String J() {
            return null;
        }
    }

    public static final class Logs {
        public final Logger n = new Logger();
    }

    public static final class Logger {
        public void a(String message) {
            Log.w("FA", message);
        }
    }
}
