// Stand-in for Google Analytics measurement's component registry (named app.analytics.ServiceRegistry here): the
// MeasurementApp, its worker, logger and clock, and the query delegate. Compile-level.
package app.analytics;

public class ServiceRegistry {
    public MeasurementApp measurementApp;
    public ServiceDelegate delegate;

    public void prepare() {
    }

    public static void requireReady(ServiceDelegate delegate) {
        if (delegate == null) throw new IllegalStateException("Component not created");
    }

    public TaskExecutor taskExecutor() {
        return measurementApp.taskExecutor;
    }

    public Logger logger() {
        return measurementApp.logger;
    }

    public Object clock() {
        return null;
    }
}
