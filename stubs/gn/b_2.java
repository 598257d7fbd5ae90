// Stand-in for an obfuscated outside-library internal (gn.b_2) that the app's merged classes use; compile-only shell.
package gn;

public interface b_2<T> {
}
