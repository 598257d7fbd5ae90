// Invented name for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger(kind, analyticsConnector),
// used only by the SDK-internal lambda at CallbackRouter.e. Compile-level: no connector exists in this build.
package app.callbacks;

public class AnalyticsEventLogger {
    public final int kind;
    public final Object target;

    public AnalyticsEventLogger(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
