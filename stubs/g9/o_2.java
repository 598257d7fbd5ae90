// Stand-in for a Google UMP consent SDK internal (obfuscated g9.o_2); compile-only shell.
package g9;

public class o_2 {
    public o_2(Object a, Object b, Object c, Object d, Object e, Object f) {}
}
