// Stand-in for Google Analytics measurement's flag value supplier (named app.analytics.Supplier here): the
// value suppliers answer get() or getValue(). Compile-level.
package app.analytics;

public interface Supplier {
    default Object get() {
        return getValue();
    }

    default Object getValue() {
        return null;
    }
}
