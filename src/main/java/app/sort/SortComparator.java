/*
 * Adds nothing of its own; the kind goes unchanged to DocumentComparator, which decides the order.
 */
package app.sort;

import sorting.DocumentComparator;

/** The creation-time comparator (sorting.DocumentComparator) under the name a sort dialog uses. */
public final class SortComparator extends DocumentComparator {
    public SortComparator(int kind) {
        super(kind);
    }
}
