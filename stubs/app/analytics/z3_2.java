// Stand-in for Google Analytics measurement's service connection helper (obfuscated app.analytics.z3_2):
// d = the connected service (null when none), a = its app, J() = reschedule the idle disconnect. Compile-level.
package app.analytics;

public class z3_2 {
    public r0_2 d;
    public Object a;

    public void J() {
    }
}
