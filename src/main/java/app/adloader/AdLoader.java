/*
 * Holds only an empty nested marker interface that declares nothing to implement.
 */
package app.adloader;

/** The ad loader; Listener marks the objects it reports to (DispatchListener2 is one). */
public final class AdLoader {
    public interface Listener {
    }
}
