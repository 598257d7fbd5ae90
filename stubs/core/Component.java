// Stand-in for Google Analytics measurement's component base (named core.Component here): app = the owning
// MeasurementApp. Compile-level.
package core;

public class Component {
    public Object app;
}
