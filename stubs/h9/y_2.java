// Stand-in for an obfuscated outside-library internal (h9.y_2, a static cache map a); compile-only shell.
package h9;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    public static final Map<Object, Object> a = new HashMap<>();
}
