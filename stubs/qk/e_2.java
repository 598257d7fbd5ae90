// Stand-in for an obfuscated outside-library internal (qk.e_2) that the app's merged classes use; compile-only shell.
package qk;

public interface e_2 {
    default java.io.File z_4() { return null; }

    default boolean f() { return true; }
}
