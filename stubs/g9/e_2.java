// Stand-in for a Google UMP consent SDK internal (obfuscated g9.e_2, the component graph inputs); compile-only shell.
package g9;

public class e_2 {
    public Object c;
    public Object d;
    public Object e;
    public Object g;
    public Object h;
}
