// Stand-in for Google Analytics measurement's service implementation (named app.analytics.ServiceOwner here): the
// binder stub's owner with its registry and the helpers ServiceStub calls. The MeasurementService calls stay
// abstract (two re-declared without RemoteException, as the service answers them locally). Compile-level.
package app.analytics;

import java.util.List;

public abstract class ServiceOwner extends ServiceStub {
    public ServiceRegistry registry;

    public ServiceOwner() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    public void ensureAppRegistered(String appId, boolean check) {
    }

    public void runAsync(Runnable task) {
    }

    public void validateMetadata(RequestMetadata metadata) {
    }

    @Override
    public abstract List getConditionalUserPropertiesForApp(String origin, String name, RequestMetadata requestMetadata);

    @Override
    public abstract List getUserProperties(String appId, String origin, boolean includeInternal, RequestMetadata requestMetadata);
}
