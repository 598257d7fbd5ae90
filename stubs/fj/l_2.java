// Stands for a DivKit state value (obfuscated fj.l_2) with its copy factory a(...); compile-only.
package fj;

public class l_2 {
    public static l_2 a(Object first, boolean flag, int a, int b, Object c, Object d, int mask) {
        return new l_2();
    }
}
