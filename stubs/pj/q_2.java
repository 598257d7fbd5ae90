// Stand-in for an obfuscated outside-library internal (pj.q_2) that the app's merged classes use; compile-only shell.
package pj;

import java.util.ArrayList;

public class q_2 implements k {
    @Override
    public g_2 c(String name, ArrayList<Object> args) { throw new r_2(name); }

    @Override
    public g_2 d(String name, ArrayList<Object> args) { throw new r_2(name); }
}
