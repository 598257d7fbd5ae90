// Stand-in for Google Analytics measurement's client of the measurement service (named
// app.analytics.MeasurementServiceClient here): connection state and startService. Compile-level.
package app.analytics;

import android.content.ComponentName;

public class MeasurementServiceClient extends core.Component {
    public void checkThread() {
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public static void startService(MeasurementServiceClient client, ComponentName component) {
    }
}
