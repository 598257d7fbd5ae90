// Stand-in for an obfuscated outside-library internal (fj.c_2) that the app's merged classes use; compile-only shell.
package fj;

public class c_2 {
    public Object c;

    public c_2() {}

    public void b() {}

    /** Collects one error (DivKit's ErrorCollector.logError). */
    public void a(Exception error) {}
}
