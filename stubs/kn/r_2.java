// Stand-in for an obfuscated outside-library internal (kn.r_2) that the app's merged classes use; compile-only shell.
package kn;

public class r_2 {
    public r_2(Object owner, Object key) {}
}
