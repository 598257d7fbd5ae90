// Stand-in for an outside-library list predicate under the name zj.ListPredicate (test(list)); compile-only.
package zj;

import java.util.List;

public interface ListPredicate {
    default boolean test(List<?> list) { return false; }
}
