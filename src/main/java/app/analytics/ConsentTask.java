/*
 * Runnable that applies a consent bundle with its timestamp, but only when the app config has no
 * Google app id. When an id is present it just logs that developer consent alone is used.
 */
package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentTask implements Runnable {
    public final Bundle params;
    public final MeasurementController service;
    public final long timestamp;

    public ConsentTask(MeasurementController measurementController, Bundle bundle, long timestamp) {
        this.service = measurementController;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MeasurementController measurementController = this.service;
        // TextUtils.isEmpty is true for both a null and an empty id, so either one leads to
        // applyConsent with the stored bundle and timestamp.
        if (TextUtils.isEmpty(((MeasurementApp) measurementController.app).getAppConfig().getGoogleAppId())) {
            measurementController.applyConsent(params, 0, timestamp);
            return;
        }
        Logger logger =
                ((MeasurementApp) measurementController.app).logger;
        MeasurementApp.requireLogger(logger);
        logger.info.logMessage("Using developer consent only; google app id found");
    }
}
