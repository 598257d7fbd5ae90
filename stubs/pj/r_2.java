// Stand-in for an obfuscated outside-library internal (pj.r_2) that the app's merged classes use; compile-only shell.
package pj;

public class r_2 extends RuntimeException {
    public r_2(String message) { super(message); }
}
