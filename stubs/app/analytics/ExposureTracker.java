// Stand-in for Google Analytics measurement's screen tracker (named app.analytics.ExposureTracker here):
// getSession(create) = the current ExposureSession. Compile-level.
package app.analytics;

public class ExposureTracker {
    public ExposureSession getSession(boolean create) {
        return null;
    }
}
