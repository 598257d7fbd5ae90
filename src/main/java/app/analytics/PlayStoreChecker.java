/*
 * Decides whether the installed Play Store package is recent enough for the Install Referrer check
 * by comparing its version code against a fixed minimum.
 */
package app.analytics;

public final class PlayStoreChecker {
    public final MeasurementApp appContext;

    public PlayStoreChecker(ServiceRegistry registry) {
        this.appContext = registry.measurementApp;
    }

    /**
     * Both failure paths return false instead of throwing. These are a null result from z8.c_2.a
     * and any exception, and each is logged as a warning.
     */
    public final boolean isPlayStoreCompatible() {
        try {
            z8.b_2 packageManager = z8.c_2.a(appContext.context);
            if (packageManager == null) {
                Logger logger =
                        appContext.logger;
                MeasurementApp.requireLogger(logger);
                logger.warn.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Inclusive comparison: a version code equal to the minimum counts as compatible.
            return packageManager.b(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            Logger logger =
                    appContext.logger;
            MeasurementApp.requireLogger(logger);
            logger.warn.logException(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
