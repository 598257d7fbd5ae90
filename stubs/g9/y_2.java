// Stand-in for a Google UMP consent SDK internal (obfuscated g9.y_2); compile-only shell.
package g9;

public class y_2 {
    public y_2(Object a, Object b, Object c, Object d, v_2 e, Object f) {}
}
