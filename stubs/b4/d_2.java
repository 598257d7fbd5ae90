// Stand-in for a GMS tasks cancellation token as ML Kit's bundled task code sees it (obfuscated b4.d_2): c is
// the task whose completion means "cancelled". Used by app/async; compile-only.
package b4;

public class d_2 {
    public Object c;
}
