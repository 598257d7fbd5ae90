/*
 * Fetches user properties from the connected MeasurementService, publishes them through the shared
 * AtomicReference, then wakes a thread waiting on that reference. All of run holds resultRef's
 * monitor, which notify requires. The finally block notifies after success, after a missing
 * connection and after RemoteException; the last two store an empty list.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesWaitTask implements Runnable {

    public final RequestMetadata metadata;

    public final boolean includeInternal;

    public final String name;

    public final String origin;

    public final AtomicReference resultRef;

    public final AppMeasurementService service;

    public UserPropertiesWaitTask(AppMeasurementService service, AtomicReference resultRef, String origin, String name, RequestMetadata metadata, boolean includeInternal) {
        this.service = service;
        this.resultRef = resultRef;
        this.origin = origin;
        this.name = name;
        this.metadata = metadata;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        // Calling notify without holding this monitor would throw IllegalMonitorStateException; a
        // waiting thread can resume only after this block exits.
        synchronized (resultRef) {
            AtomicReference userPropertyListHolder;
            try {
                MeasurementService measurementService = service.measurementService;
                if (measurementService == null) {
                    Logger logger = ((MeasurementApp) service.app).logger;
                    MeasurementApp.requireLoggerInitialized(logger);
                    logger.fallbackLogger
                            .logAll(
                                    "(legacy) Failed to get user properties; not connected to service",
                                    null,
                                    origin,
                                    name);
                    // Stores an empty list rather than leaving the old value, so the waiter always
                    // finds a definite result.
                    resultRef.set(Collections.emptyList());
                } else {
                    if (TextUtils.isEmpty(null)) {
                        s8.n_2.i(metadata);
                        // The metadata is passed along with origin, name and includeInternal to
                        // the remote call.
                        resultRef.set(
                                measurementService.getUserProperties(
                                        origin, name, includeInternal, metadata));
                    } else {
                        userPropertyListHolder = resultRef;
                        userPropertyListHolder.set(
                                measurementService.getUserPropertiesFiltered(
                                        includeInternal, null, origin, name));
                    }
                    // release runs only after the remote call returns; a RemoteException skips it.
                    service.release();
                }
            } catch (RemoteException e) {
                Logger logger = ((MeasurementApp) service.app).logger;
                MeasurementApp.requireLoggerInitialized(logger);
                logger.fallbackLogger
                        .logAll(
                                "(legacy) Failed to get user properties; remote exception",
                                null,
                                origin,
                                e);
                resultRef.set(Collections.emptyList());
            } finally {
                {
                    userPropertyListHolder = resultRef;
                    // notify wakes only one waiting thread; it runs in finally, so a waiter is
                    // woken on every path through the try.
                    userPropertyListHolder.notify();
                }
            }
        }
    }
}
