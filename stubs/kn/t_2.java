// Stand-in for an obfuscated outside-library internal (kn.t_2) that the app's merged classes use; compile-only shell.
package kn;

public class t_2<T> {
    public Object get(Object key) { return null; }
}
