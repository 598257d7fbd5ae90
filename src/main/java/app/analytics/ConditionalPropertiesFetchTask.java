/*
 * Fetches conditional user properties for an app id and origin from the connected
 * MeasurementService and hands the list to a callback through EventStore.deliver. If no service is
 * connected or the remote call throws RemoteException, it logs the failure and the callback gets
 * an empty list, because delivery sits in the finally block.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x0_2;

import java.util.ArrayList;
import java.util.List;

public final class ConditionalPropertiesFetchTask implements Runnable {
    public final x0_2 callback;

    public final String origin;
    public final String appId;

    public final AppMeasurementService service;

    public final RequestMetadata appMetadata;

    public ConditionalPropertiesFetchTask(AppMeasurementService service, String appId, String origin, RequestMetadata appMetadata, x0_2 callback) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts empty so that each failure path still delivers a valid, empty list.
        List arrayList = new ArrayList();
        MeasurementService measurementService = service.measurementService;
        try {
            if (measurementService == null) {
                Logger logger = ((MeasurementApp) service.app).logger;
                MeasurementApp.requireLoggerInitialized(logger);
                logger.fallbackLogger
                        .log(appId, "Failed to get conditional properties; not connected to service", origin);
            } else {
                s8.n_2.i(appMetadata);
                // The remote result is turned into a List by EventStore.toList, and release runs
                // only after the call returns without throwing.
                arrayList = EventStore.toList(measurementService.getConditionalUserPropertiesForApp(appId, origin, appMetadata));
                service.release();
            }
        } catch (RemoteException e) {
            Logger logger = ((MeasurementApp) service.app).logger;
            MeasurementApp.requireLoggerInitialized(logger);
            logger.fallbackLogger
                    .logAll("Failed to get conditional properties; remote exception", appId, origin, e);
        } finally {
            {
                // This sits in finally, so delivery happens after success and after both failure
                // paths alike.
                EventStore eventStore = ((MeasurementApp) service.app).eventStore;
                MeasurementApp.requireInitialized(eventStore);
                eventStore.deliver(callback, arrayList);
            }
        }
    }
}
