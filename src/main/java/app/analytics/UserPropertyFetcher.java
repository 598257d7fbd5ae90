/*
 * Runnable that fetches an app's user properties from the connected measurement service and
 * flattens them into a Bundle keyed by property name. It hands the result to the callback through
 * EventUtils.deliver. The conversion result replaces the delivered bundle only once the whole list
 * has been converted.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class UserPropertyFetcher implements Runnable {
    public final com.google.android.gms.internal.measurement.x0_2 callback;
    public final String appName;
    public final AppMeasurementService service;

    public final RequestMetadata metadata;
    public final boolean includeInternal;
    public final String originName;

    public UserPropertyFetcher(AppMeasurementService appMeasurementService, String appName, String originName, RequestMetadata requestMetadata, boolean includeInternal, com.google.android.gms.internal.measurement.x0_2 callback) {
        this.service = appMeasurementService;
        this.appName = appName;
        this.originName = originName;
        this.metadata = requestMetadata;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RequestMetadata appMetadata = this.metadata;
        com.google.android.gms.internal.measurement.x0_2 callback = this.callback;
        AppMeasurementService appMeasurementService = this.service;
        // Starts empty and is replaced only after the full conversion succeeds, so a failure
        // partway through yields an empty bundle, not a partial one.
        Bundle bundle = new Bundle();
        MeasurementService measurementService = appMeasurementService.service;
        MeasurementApp measurementApp = (MeasurementApp) appMeasurementService.app;
        String origin = this.originName;
        // The callback always receives a bundle, also when the lookup fails.
        try {
            // With no connected service, the error is logged with the app name and origin and run
            // returns. The finally block still delivers the empty bundle.
            if (measurementService == null) {
                Logger logger = measurementApp.logger;
                MeasurementApp.requireLogger(logger);
                logger.error.logWithArgs(appName, "Failed to get user properties; not connected to service", origin);
                return;
            }
            s8.n_2.i(appMetadata);
            List<UserProperty> userProperties = measurementService.getUserProperties(appName, origin, this.includeInternal, appMetadata);
            Bundle bundle2 = new Bundle();
            // A null list from the service is treated like an empty one and produces an empty
            // bundle.
            if (userProperties != null) {
                for (UserProperty userProperty : userProperties) {
                    // Value types are tried in a fixed order: string, then long, then double. For
                    // example, a property with stringValue "a" and longValue 5 is stored only as
                    // the string "a", and a property with all three null is left out. When two
                    // properties share a name, the later one's value replaces the earlier.
                    String stringValue = userProperty.stringValue;
                    if (stringValue != null) {
                        bundle2.putString(userProperty.name, stringValue);
                    } else {
                        Long longValue = userProperty.longValue;
                        if (longValue != null) {
                            bundle2.putLong(userProperty.name, longValue);
                        } else {
                            Double doubleValue = userProperty.doubleValue;
                            if (doubleValue != null) {
                                bundle2.putDouble(userProperty.name, doubleValue);
                            }
                        }
                    }
                }
            }
            bundle = bundle2;
            // flush runs only after a successful fetch, not on the disconnected or
            // remote-exception paths.
            appMeasurementService.flush();
        } catch (RemoteException e) {
            Logger logger2 = measurementApp.logger;
            MeasurementApp.requireLogger(logger2);
            logger2.error.logWithArgs(appName, "Failed to get user properties; remote exception", e);
        } finally {
            EventUtils eventUtils = measurementApp.eventUtils;
            MeasurementApp.requireEventUtils(eventUtils);
            eventUtils.deliver(callback, bundle);
        }
    }
}
