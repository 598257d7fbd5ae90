// Stand-in for an obfuscated outside-library internal (pj.k) that the app's merged classes use; compile-only shell.
package pj;

import java.util.ArrayList;

public interface k {
    default g_2 c(String name, ArrayList<Object> args) { return null; }

    default g_2 d(String name, ArrayList<Object> args) { return null; }
}
