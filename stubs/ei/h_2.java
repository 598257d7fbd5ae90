// Stand-in for an obfuscated outside-library internal (ei.h_2) that the app's merged classes use; compile-only shell.
package ei;

public class h_2 {
    public pj.q_2 b = new pj.q_2();
}
