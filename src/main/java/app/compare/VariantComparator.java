/*
 * Adds nothing to DocumentComparator and passes kind straight to its constructor.
 */
package app.compare;

import sorting.DocumentComparator;

/** The creation-time comparator (sorting.DocumentComparator) under the name a sort dialog uses. */
public final class VariantComparator extends DocumentComparator {
    public VariantComparator(int kind) {
        super(kind);
    }
}
