// Stand-in for Google Analytics measurement's app-wide service holder (named app.analytics.MeasurementApp here):
// the context, the logger and the other measurement components, and the checks that a component was set up.
// Compile-level: no measurement service runs in this build.
package app.analytics;

import android.content.Context;

public class MeasurementApp {
    public Context context;
    public Logger logger;
    public ExposureTracker exposureTracker;
    public EventStore eventStore;
    public ConfigStore configStore;
    public ConfigState configState;
    public TaskExecutor taskExecutor;
    public MeasurementController measurementController;
    public EventUtils eventUtils;

    public static MeasurementApp getInstance(Context context, com.google.android.gms.internal.measurement.d1_2 params, Long sessionId) {
        throw new IllegalStateException("Google Analytics measurement is not part of this build");
    }

    public AppIdentity getAppConfig() {
        return new AppIdentity();
    }

    public AppMeasurementService getService() {
        return null;
    }

    public static void require(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requireInitialized(Object component) {
        require(component);
    }

    public static void requireLogger(Object logger) {
        require(logger);
    }

    public static void requireLoggerInitialized(Object logger) {
        require(logger);
    }

    public static void requireTrackerInitialized(Object tracker) {
        require(tracker);
    }

    public static void requireActive(Object component) {
        require(component);
    }

    public static void requireEventUtils(Object eventUtils) {
        require(eventUtils);
    }

    /** The app's measurement identity: getGoogleAppId() = the Google app id, if any. */
    public static class AppIdentity {
        public String getGoogleAppId() {
            return null;
        }
    }
}
