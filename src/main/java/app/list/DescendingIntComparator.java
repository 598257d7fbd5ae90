/*
 * Sorts integers largest first: compare(2, 5) returns 5 - 2 = 3, so 5 comes first.
 */
package app.list;

import java.util.Comparator;

public final class DescendingIntComparator implements Comparator<Integer> {
    @Override
    public final int compare(Integer first, Integer second) {
        int firstVal = first;
        return second - firstVal;
    }
}
