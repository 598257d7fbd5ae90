// Stand-in for an obfuscated SDK-internal type (mk.c_2) whose nested callback interface g_2 (a() = a list)
// merged lambdas implement. Compile-level.
package mk;

import java.util.List;

public final class c_2 {
    public interface g_2 {
        List<?> a();
    }
}
