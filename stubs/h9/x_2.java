// Stand-in for an obfuscated outside-library internal (h9.x_2) that the app's merged classes use; compile-only shell.
package h9;

public class x_2 {
    public static Object c(Object key) { return key; }
}
