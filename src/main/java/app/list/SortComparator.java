/*
 * Compares either Integers in descending order (mode 0) or Files by the first
 * FileNames.prefixLength characters of their names (any other mode).
 */
package app.list;

import app.naming.FileNames;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0: {
                int firstValue = ((Integer) first).intValue();
                // For example, compare(3, 7) returns 4, so 7 sorts before 3.
                return ((Integer) second).intValue() - firstValue;
            }
            default: {
                String name1 = ((File) first).getName();
                int prefixLength = FileNames.prefixLength;
                // A name shorter than prefixLength throws StringIndexOutOfBoundsException. Only
                // the prefixes are compared, so two names that share a prefix compare equal.
                String prefix1 = name1.substring(0, prefixLength);
                String name = ((File) second).getName();
                String prefix2 = name.substring(0, prefixLength);
                return prefix1.compareTo(prefix2);
            }
        }
    }
}
