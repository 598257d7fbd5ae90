package app.util;

import app.document.Document;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Comparator that compares two {@link Document} instances by their {@code createdAt} date field.
 * <p>
 * Parses dates using the format "yyyy-MM-dd hh:mm:ss aa" and the default locale.
 * Returns {@code 0} if parsing fails.
 */
public final class DateFieldComparator implements Comparator {

    /**
     * Compares two documents based on their {@code createdAt} date strings.
     *
     * @param o1 The first document.
     * @param o2 The second document.
     * @return A negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Document doc1 = (Document) o1;
        Document doc2 = (Document) o2;
        // The "hh" and "aa" pair reads a 12-hour clock with an AM/PM marker. The marker text
        // follows the default locale, so strings written under another locale fail to parse.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault());
        int ret = 0;

        try {
            Date date1 = formatter.parse(doc1.createdAt);
            Date date2 = formatter.parse(doc2.createdAt);
            if (date1 != null) {
                // Comparing parsed instants rather than raw strings lets the AM/PM marker decide
                // order.
                ret = date1.compareTo(date2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
