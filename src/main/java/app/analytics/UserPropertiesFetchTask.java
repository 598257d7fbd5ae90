/*
 * Forwards a user-properties request to the AppMeasurementService. It runs checkLocked and
 * checkNotMainThread, builds a UserPropertiesWaitTask with the current request metadata and queues
 * it with runOnServiceThread. Results come back through the shared AtomicReference, which the wait
 * task fills and then notifies.
 */
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {

    public final AtomicReference resultRef;

    public final String name;

    public final boolean includeInternal;

    public final MeasurementController appMeasurement;

    public final String origin;

    public UserPropertiesFetchTask(MeasurementController appMeasurement, AtomicReference resultRef, String origin, String name, boolean includeInternal) {
        this.appMeasurement = appMeasurement;
        this.resultRef = resultRef;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        AppMeasurementService lastTriggeredTimerInternal =
                ((MeasurementApp) appMeasurement.app)
                        .getService();
        // Both checks run before the request metadata is built and the task is queued.
        lastTriggeredTimerInternal.checkLocked();
        lastTriggeredTimerInternal.checkNotMainThread();
        UserPropertiesWaitTask getEventsTask =
                new UserPropertiesWaitTask(
                        lastTriggeredTimerInternal,
                        resultRef,
                        origin,
                        name,
                        lastTriggeredTimerInternal.getRequestMetadata(false),
                        includeInternal);

        // This task returns as soon as the work is queued; the caller gets the result by waiting
        // on resultRef.
        lastTriggeredTimerInternal.runOnServiceThread(getEventsTask);
    }
}
