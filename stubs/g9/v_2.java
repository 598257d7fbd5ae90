// Stand-in for a Google UMP consent SDK internal (obfuscated g9.v_2, a delegating provider with field c); compile-only shell.
package g9;

public class v_2 {
    public Object c;

    public v_2() {}

    public v_2(Object value) { this.c = value; }
}
