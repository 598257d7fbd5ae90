// Stand-in for Google Analytics measurement's service owner (obfuscated app.analytics.j2_2): b = the service.
// Compile-level.
package app.analytics;

public class j2_2 {
    public s4_2 b;
}
