// Stand-in for Google Analytics measurement's ad-unit exposure tracker (named app.analytics.AdUnitTracker here):
// exposure counts and start times per ad unit, and the duration records. Compile-level.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public class AdUnitTracker {
    public Object app;
    public final Map<String, Integer> counts = new HashMap<>();
    public final Map<String, Long> startTimes = new HashMap<>();
    public long firstExposureTime;

    public void lock() {
    }

    public void recordDuration(String adUnitId, long duration, ExposureSession session) {
    }

    public void recordTotal(long duration, ExposureSession session) {
    }
}
