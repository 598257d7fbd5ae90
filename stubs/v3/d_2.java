// Stand-in for an obfuscated outside-library internal (v3.d_2) that the app's merged classes use; compile-only shell.
package v3;

public class d_2 {
    public d_2(Object context, Object value) {}
}
