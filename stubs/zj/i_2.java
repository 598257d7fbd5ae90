// Stand-in for an obfuscated outside-library list predicate (zj.i_2: a(list)) implemented by the app's merged ad classes; compile-only.
package zj;

import java.util.List;

public interface i_2 {
    default boolean a(List<Object> list) { return false; }
}
