// Stand-in for an obfuscated outside-library internal (tj.j_2, a constant holder); compile-only.
package tj;

public class j_2 {
    public static final Object a_6 = new Object();
}
