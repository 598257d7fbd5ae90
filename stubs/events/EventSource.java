// Invented name for a Firebase SDK-internal event source; LifecycleListener.onLog(event) receives its events.
package events;

public final class EventSource {
    public interface LifecycleListener {
        void onLog(LogEvent event);
    }
}
