// Stand-in for an obfuscated outside-library internal (kn.x1_2) that the app's merged classes use; compile-only shell.
package kn;

public interface x1_2<T> {
    default gn.b_2<T> d(rm.c_2<Object> key) { return null; }
}
