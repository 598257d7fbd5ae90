// Stand-in for an obfuscated outside-library internal (r8.l_2) that the app's merged classes use; compile-only shell.
package r8;

import java.util.Set;

public class l_2 {
    public final Set<Object> b = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
}
