// Stand-in for a Google datatransport runtime value type (TransportContextInfo: an event / transport context of the
// bundled event store, outside code) used by app/eventstore; compile-only.
package transport;

public abstract class TransportContextInfo {
}
