// Stand-in for Google Analytics measurement's service connection (named app.analytics.AppMeasurementService here):
// the bound MeasurementService (service / measurementService) and the calls the measurement tasks make. Compile-level.
package app.analytics;

public class AppMeasurementService {
    public Object app;
    public MeasurementService service;
    public MeasurementService measurementService;

    public void checkLocked() {
    }

    public void checkNotMainThread() {
    }

    public RequestMetadata getRequestMetadata(boolean withId) {
        return null;
    }

    public void runOnServiceThread(Runnable task) {
    }

    public void release() {
    }

    public void flush() {
    }

    public void dispatchUserProperty(MeasurementService service, UserProperty property, RequestMetadata metadata) {
    }
}
