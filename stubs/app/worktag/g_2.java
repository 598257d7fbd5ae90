// Stand-in for Google Analytics measurement's getValue callable (obfuscated app.worktag.g_2(service, name)).
// Compile-level.
package app.worktag;

public class g_2 {
    public final app.analytics.w1_2 a;
    public final String b;

    public g_2(app.analytics.w1_2 service, String name) {
        this.a = service;
        this.b = name;
    }
}
