// Stand-in for Google Analytics measurement's scion component (obfuscated app.analytics.d3_2): a = its app,
// y()/z() = thread and initialization checks. Compile-level.
package app.analytics;

public class d3_2 {
    public Object a;

    public void y() {
    }

    public void z() {
    }
}
