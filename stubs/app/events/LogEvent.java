// Stand-in for an ML Kit model-loader component (outside code) that app/model/ModelRegistry maps by model
// type; compile-only.
package app.events;

public class LogEvent {
}
