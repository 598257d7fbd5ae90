// Stand-in for Google Analytics measurement's stored user property row (named app.analytics.RawUserProperty here):
// name and value. Compile-level.
package app.analytics;

public class RawUserProperty {
    public String name;
    public Object value;
}
