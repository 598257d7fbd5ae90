/*
 * Holds only an empty nested marker interface with no methods to implement.
 */
package app.adflow;

/** The ad flow; Listener marks the objects it reports to (DispatchListener2 is one). */
public final class AdFlow {
    public interface Listener {
    }
}
