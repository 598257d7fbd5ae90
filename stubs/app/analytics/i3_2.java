// Stand-in for a Google Analytics measurement component (obfuscated app.analytics.i3_2): y() = its check.
// Compile-level.
package app.analytics;

public class i3_2 {
    public void y() {
    }
}
