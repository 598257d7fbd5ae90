// Stand-in for a Google UMP consent SDK internal (obfuscated g9.a1_2, a lazy provider: a(p) = memoizing wrapper); compile-only shell.
package g9;

public class a1_2 {
    public static Object a(Object provider) { return provider; }
}
