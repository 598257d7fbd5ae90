// Stand-in for an obfuscated outside-library internal (h9.q_2, a static cache map b); compile-only shell.
package h9;

import java.util.HashMap;
import java.util.Map;

public class q_2 {
    public static final Map<Object, Object> b = new HashMap<>();
}
