// Invented name for Google datatransport's AutoValue TransportContext. Compile-level.
package events;

public class EventKeyImpl implements EventKey {
}
