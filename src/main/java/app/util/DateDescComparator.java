package app.util;

import app.document.Document;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Comparator that sorts {@link Document} objects by their {@code modifiedAt} timestamp in descending order.
 * <p>
 * The dates are parsed using the format "yyyy-MM-dd hh:mm:ss aa".
 * If parsing fails, prints the exception and returns 0.
 */
public final class DateDescComparator implements Comparator {

    /**
     * Compares two {@link Document} objects based on their {@code modifiedAt} timestamps in descending order.
     *
     * @param o1 The first object.
     * @param o2 The second object.
     * @return A negative integer, zero, or a positive integer as the first argument is greater than, equal to,
     *         or less than the second (descending).
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Document doc1 = (Document) o1;
        Document doc2 = (Document) o2;

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault());
        int ret = 0;

        try {
            Date date1 = formatter.parse(doc1.modifiedAt);
            Date date2 = formatter.parse(doc2.modifiedAt);
            if (date2 != null) {
                // The operands are swapped so the later modifiedAt comes first. A page modified at
                // 3 PM sorts ahead of one modified at 9 AM the same day.
                ret = date2.compareTo(date1); // Reversed for descending order
            }
        } catch (ParseException e) {
            // If either value fails to parse, the pair compares as equal rather than aborting the
            // sort.
            e.printStackTrace();
        }

        return ret;
    }
}
