// Stand-in for an obfuscated outside-library internal (al.v8_2) that the app's merged classes use; compile-only shell.
package al;

public class v8_2 {
    public Object g;
}
