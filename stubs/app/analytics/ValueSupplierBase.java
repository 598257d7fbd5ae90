// Stand-in for Google Analytics measurement's string resolver type (named app.analytics.ValueSupplierBase here):
// resolve(a, b). Compile-level.
package app.analytics;

public interface ValueSupplierBase {
    String resolve(String first, String second);
}
