// Stand-in for a Google Mobile Ads internal order list under the name q7.SortOrder (orderedItems); compile-only use.
package q7;

import java.util.ArrayList;
import java.util.List;

public final class SortOrder {
    private SortOrder() {}

    public static final List<String> orderedItems = new ArrayList<>();
}
