/*
 * Ends one exposure of an ad unit for an AdUnitTracker. run lowers the unit's open count in the
 * tracker's counts map. When the count reaches zero it records that unit's duration from its start
 * time. Once no unit is left open, it also records the total span since the first exposure. The
 * task reads and changes the tracker's counts, startTimes and firstExposureTime, so the tracker
 * must own that shared state.
 */
package app.analytics;

public final class AdUnitExposureEndTask implements Runnable {

    public final AdUnitTracker owner;

    public final String adUnitId;

    public final long timestamp;

    public AdUnitExposureEndTask(AdUnitTracker adUnitTracker, String adUnitId, long timestamp) {
        this.owner = adUnitTracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.lock();
        s8.n_2.e(adUnitId);
        // A null count means this id was never started or was already fully ended, so the call is
        // logged and nothing changes.
        Integer exposureCount = (Integer) owner.counts.getOrDefault(adUnitId, null);
        MeasurementApp measurementApp = (MeasurementApp) owner.app;
        if (exposureCount == null) {
            MeasurementApp.requireLoggerInitialized(measurementApp.logger);
            measurementApp.logger.fallbackLogger.error(adUnitId,
                    "Call to endAdUnitExposure for unknown ad unit id");
            return;
        }
        MeasurementApp.requireTrackerInitialized(measurementApp.exposureTracker);
        ExposureSession exposureSession =
                measurementApp.exposureTracker
                        .getSession(false);
        // Example: a count of 2 becomes 1 and is stored back; a count of 1 becomes 0 and closes
        // the unit.
        int exposures = exposureCount - 1;
        if (exposures == 0) {
            owner.counts.remove(adUnitId);
            Long startTime = (Long) owner.startTimes.getOrDefault(adUnitId, null);
            if (startTime == null) {
                MeasurementApp.requireLoggerInitialized(measurementApp.logger);
                measurementApp.logger.fallbackLogger.warn(
                        "First ad unit exposure time was never set");
            } else {
                // Example: a start of 1000 and an end timestamp of 1600 give a duration of 600 for
                // recordDuration.
                long exposureFinalDuration = timestamp - startTime;
                owner.startTimes.remove(adUnitId);
                owner.recordDuration(adUnitId, exposureFinalDuration, exposureSession);
            }

            // An empty map means this was the last open unit, so the overall exposure span ends
            // here.
            if (owner.counts.isEmpty()) {
                if (owner.firstExposureTime == 0L) {
                    MeasurementApp.requireLoggerInitialized(measurementApp.logger);
                    measurementApp.logger.fallbackLogger.warn(
                            "First ad exposure time was never set");
                } else {
                    owner.recordTotal(timestamp - owner.firstExposureTime, exposureSession);
                    // Zero is the value the check above treats as unset, so resetting it marks
                    // that no overall span is running.
                    owner.firstExposureTime = 0L;
                }
            }
        } else {
            owner.counts.put(adUnitId, exposures);
        }
    }
}
