// Stand-in for an obfuscated outside-library internal (kn.l_2) that the app's merged classes use; compile-only shell.
package kn;

public class l_2<T> {
    public gn.b_2<T> a;
}
