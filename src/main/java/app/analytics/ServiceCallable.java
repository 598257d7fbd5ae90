/*
 * Runs one query through the owner's registry delegate, passing the origin, event name and
 * parameter stored at construction.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {

    public final ServiceOwner owner;
    public final String origin;
    public final String eventName;
    public final String param;

    public ServiceCallable(ServiceOwner serviceOwner, String origin, String eventName,
                           String param) {
        this.owner = serviceOwner;
        this.origin = origin;
        this.eventName = eventName;
        this.param = param;
    }

    @Override
    public final Object call() {
        // prepare runs first so that the delegate read next is in place. requireReady then checks
        // the delegate before the query is made.
        this.owner.registry.prepare();

        ServiceDelegate serviceDelegate = owner.registry.delegate;
        ServiceRegistry.requireReady(serviceDelegate);
        return serviceDelegate.query(this.origin, this.eventName, this.param);
    }
}
