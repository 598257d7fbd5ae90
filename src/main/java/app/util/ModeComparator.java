package app.util;

import app.document.Document;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import q7.SortOrder;

/**
 * Multi-purpose comparator for sorting either:
 * - {@link Document} objects by {@code modifiedAt} time (mode {@code 0}), or
 * - {@link String} values based on their position in {@link SortOrder#orderedItems} (any other mode).
 *
 * @see Document
 * @see SortOrder
 */
public final class ModeComparator implements Comparator {

    /** The comparison mode: {@code 0} compares documents by {@code modifiedAt}, any other value compares strings. */
    public final int mode;

    /**
     * Constructs a {@code ModeComparator} with the specified mode.
     *
     * @param mode The comparison mode. Use {@code 0} to sort by
     *             {@link Document#modifiedAt}, or any other value to sort strings
     *             using {@link SortOrder#orderedItems}.
     */
    public ModeComparator(int mode) {
        // Only 0 selects the date branch. Any other value casts both arguments to String, so
        // callers must pass the matching element type.
        this.mode = mode;
    }

    /**
     * Compares two objects according to the selected mode.
     *
     * @param o1 The first object to compare. Must be either a {@link String} or {@link Document},
     *           depending on {@link #mode}.
     * @param o2 The second object to compare.
     * @return A negative integer, zero, or a positive integer if {@code o1} is less than,
     *         equal to, or greater than {@code o2}, respectively.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                Document doc1 = (Document) o1;
                Document doc2 = (Document) o2;

                // This uses the same 12-hour pattern with an AM/PM marker as DateFieldComparator,
                // but reads modifiedAt instead of createdAt.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault());
                int ret = 0;

                try {
                    Date date1 = formatter.parse(doc1.modifiedAt);
                    Date date2 = formatter.parse(doc2.modifiedAt);
                    if (date1 != null) {
                        ret = date1.compareTo(date2);
                    }
                } catch (ParseException e) {
                    // If either string fails to parse, the pair compares as equal and keeps its
                    // relative position in a stable sort.
                    e.printStackTrace();
                }

                return ret;
            }

            default: {
                String str1 = (String) o1;
                String str2 = (String) o2;

                List<String> order = SortOrder.orderedItems;
                // indexOf returns -1 for a string missing from orderedItems, so unknown strings
                // sort before every listed one. For example, missing (-1) against the first item
                // (0) gives -1 - 0 = -1.
                int index1 = order.indexOf(str1);
                int index2 = order.indexOf(str2);

                // Indices range from -1 to the list size, so the difference cannot overflow.
                return index1 - index2;
            }
        }
    }
}
