/*
 * Runnable that sends one user property to the connected measurement service through
 * dispatchUserProperty and then flushes. When no service is connected, it logs that the data was
 * discarded and sends nothing.
 */
package app.analytics;

public final class UserPropertySetter implements Runnable {
    public final RequestMetadata appMetadata;
    public final UserProperty property;
    public final boolean remove;

    public final AppMeasurementService service;

    public UserPropertySetter(AppMeasurementService appMeasurementService, RequestMetadata requestMetadata, boolean remove, UserProperty userProperty) {
        this.service = appMeasurementService;
        this.appMetadata = requestMetadata;
        this.remove = remove;
        this.property = userProperty;
    }

    @Override
    public final void run() {
        AppMeasurementService appMeasurementService = this.service;
        MeasurementService measurementService = appMeasurementService.service;
        if (measurementService == null) {
            Logger logger = ((MeasurementApp) appMeasurementService.app).logger;
            MeasurementApp.requireLogger(logger);
            logger.error.logMessage("Discarding data. Failed to set user property");
            return;
        }
        s8.n_2.i(appMetadata);
        // When remove is true, null is dispatched in place of the property, so the stored
        // UserProperty object is not passed on; the metadata is passed in both cases.
        appMeasurementService.dispatchUserProperty(measurementService, (UserProperty) (this.remove ? null : property), appMetadata);
        // flush is reached only on the connected path, after the dispatch call returns.
        appMeasurementService.flush();
    }
}
