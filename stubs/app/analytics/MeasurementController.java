// Stand-in for Google Analytics measurement's event/session controller (named app.analytics.MeasurementController
// here): consent, sessions and event logging as the measurement tasks call them. Compile-level.
package app.analytics;

import android.os.Bundle;

public class MeasurementController {
    public Object app;
    public ConsentRequest request;

    public void applyConsent(Bundle consent, int source, long timestamp) {
    }

    public void setSession(EventParams session) {
    }

    public void updateTimestamp(long timestamp, boolean force) {
    }

    public static void updateSession(MeasurementController controller, EventParams session, long duration, boolean start, boolean flag) {
    }

    public static void recordPreviousSession(MeasurementController controller, EventParams session, EventParams previous) {
    }

    public void logEvent(String origin, String name, Bundle params) {
    }
}
