// Invented name for a Firebase SDK-internal log event passed to EventSource.LifecycleListener.onLog. Compile-level.
package events;

public class LogEvent {
}
