/*
 * Listener declares no methods, so any class can implement it as a marker.
 */
package app.results;

/** A source of results; Listener marks the objects that receive them. */
public final class ResultSource {
    public interface Listener {
    }
}
