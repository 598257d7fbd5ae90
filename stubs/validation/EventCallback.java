// Stand-in for an outside-library validator interface under the name validation.EventCallback (isValid(value)); compile-only.
package validation;

public interface EventCallback {
    default boolean isValid(Object value) { return false; }
}
