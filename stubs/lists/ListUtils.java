// Stand-in for an outside-library list helper under the name lists.ListUtils (pickItem(list) = the list's single item, or null); compile-only.
package lists;

import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    public static Object pickItem(List<?> list) {
        return list == null || list.size() != 1 ? null : list.get(0);
    }
}
