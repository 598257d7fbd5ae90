// Stand-in for an obfuscated outside-library internal (pj.g_2) (an expression-evaluator function: b argument types, c name, d result type, f pure) that the app's merged ad classes and pdf/accessor use; compile-only shell.
package pj;

public class g_2 {
    public java.util.List<j_2> b() { return null; }

    public String c() { return null; }

    public d_2 d() { return null; }

    public boolean f() { return false; }
}
