// Invented name for Google datatransport's TransportContext (the key events are stored under). Compile-level.
package events;

public interface EventKey {
}
