package app.util;

import app.document.Document;

import java.util.Comparator;

/**
 * A comparator that sorts {@link Document} objects in descending alphabetical order
 * based on their {@code name} field.
 *
 * <p>This is used to reverse the natural alphabetical order of the document names.</p>
 */
public final class NameDescComparator implements Comparator {

    /**
     * Compares two {@link Document} objects by their {@code name} fields in descending order.
     *
     * @param o1 The first {@link Document} object.
     * @param o2 The second {@link Document} object.
     * @return A negative integer, zero, or a positive integer as the first argument is
     *         greater than, equal to, or less than the second.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Document doc1 = (Document) o1;
        Document doc2 = (Document) o2;
        String name1 = doc1.name;
        String name2 = doc2.name;

        // Swapping the operands gives the exact inverse of NameComparator. It stays case-sensitive
        // by UTF-16 code unit, and a null name throws NullPointerException.
        return name2.compareTo(name1); // Reversed for descending order
    }
}
