// Stand-in for a Google UMP consent SDK internal (obfuscated g9.t_2); compile-only shell.
package g9;

public class t_2 {
    public t_2(Object a, Object b) {}
}
