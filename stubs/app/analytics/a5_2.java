// Stand-in for Google Analytics measurement's app metadata (obfuscated app.analytics.a5_2): b = app id,
// w = consent settings string. Compile-level.
package app.analytics;

public class a5_2 {
    public String b;
    public Object w;
}
