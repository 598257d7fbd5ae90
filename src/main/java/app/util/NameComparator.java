package app.util;

import app.document.Document;

import java.util.Comparator;

/**
 * A comparator that orders {@link Document} objects in ascending order
 * based on their {@code name} field using lexicographical (alphabetical) order.
 *
 * <p>
 * The comparison uses the natural ordering of {@link String#compareTo(String)}.
 * </p>
 *
 * @see Comparator
 * @see Document
 */
public final class NameComparator implements Comparator {

    /**
     * Compares two {@link Document} objects based on their {@code name} fields.
     *
     * @param o1 The first object to be compared.
     * @param o2 The second object to be compared.
     * @return A negative integer, zero, or a positive integer as the first argument is
     * less than, equal to, or greater than the second.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Document doc1 = (Document) o1;
        Document doc2 = (Document) o2;
        // String.compareTo orders by UTF-16 code unit, so it is case-sensitive: every uppercase
        // name sorts before any lowercase one. A null name throws NullPointerException.
        return doc1.name.compareTo(doc2.name);
    }
}
