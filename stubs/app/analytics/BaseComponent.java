// Stand-in for Google Analytics measurement's component base (named app.analytics.BaseComponent here): built from
// the ServiceRegistry, host = its MeasurementApp, onInitialize() / checkInitialized(). Compile-level.
package app.analytics;

public abstract class BaseComponent {
    public final Object host;
    private boolean initialized;

    public BaseComponent(ServiceRegistry registry) {
        this.host = registry.measurementApp;
    }

    public abstract void onInitialize();

    public void checkInitialized() {
        if (!initialized) {
            onInitialize();
            initialized = true;
        }
    }
}
