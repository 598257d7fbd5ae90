// Stand-in for a Facebook SDK internal, named monitoring.EventMonitor by the code (the Facebook SDK is not served). Compile-only:
// the app never initialises the Facebook SDK, so its feature callbacks do not run.
package monitoring;

public final class EventMonitor {
    public static final EventMonitor instance = new EventMonitor();
    public static boolean enabled;

    private EventMonitor() {
    }

    public void start() {
    }
}
