// Stand-in for an obfuscated outside-library internal (rm.c_2) that the app's merged classes use; compile-only shell.
package rm;

public interface c_2<T> {
}
