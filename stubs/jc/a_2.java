// Stand-in for an obfuscated outside-library internal (jc.a_2) that the app's merged classes use; compile-only shell.
package jc;

public class a_2 {
    public interface a_3 {
        default void e(b_2 event) {}
    }
}
