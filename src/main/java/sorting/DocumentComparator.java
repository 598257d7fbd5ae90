/*
 * Sorts documents newest first by parsing their createdAt text with a 12-hour pattern in the
 * device locale.
 */
package sorting;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import app.document.Document;

/**
 * Orders documents by creation time, newest first (the "creation time, descending" choice of the
 * sort dialogs, kind 1). Dates that do not parse compare as equal.
 */
public class DocumentComparator implements Comparator<Document> {
    public final int kind;

    public DocumentComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Document first, Document second) {
        // The formatter is built on every call, so no formatter is shared between comparisons, and
        // the aa marker is read in the default locale.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault());
        try {
            Date created1 = formatter.parse(first.createdAt);
            Date created2 = formatter.parse(second.createdAt);
            // Comparing created2 to created1 gives descending order: when first is newer, the
            // result is negative and first sorts ahead.
            return created2.compareTo(created1);
        } catch (ParseException e) {
            // An unparsable date on either side makes the pair compare equal, so such documents
            // have no fixed place in the order.
            return 0;
        }
    }
}
