// Stand-in for an outside-library validator interface under the name checks.EventCallback (isValid(value)), implemented by the app's merged classes; compile-only.
package checks;

public interface EventCallback {
    default boolean isValid(Object value) { return false; }
}
