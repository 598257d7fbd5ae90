// Stand-in for an outside-library validation callback under the name zj.EventCallback (validate(value)); compile-only.
package zj;

public interface EventCallback {
    default boolean validate(Object value) { return false; }
}
