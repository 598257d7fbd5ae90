// Stand-in for an obfuscated outside-library internal (a8.h_2) that the app's merged classes use; compile-only shell.
package a8;

public class h_2 {
    public h_2(int kind, Object value) {}
}
