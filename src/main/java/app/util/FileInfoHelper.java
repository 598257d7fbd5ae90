/*
 * Turns a file's last-modified time and byte length into display text. The static methods read the
 * file on every call and keep no state; the context field is only held.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date and size of a file as the lists and the PDF viewer show them. */
public final class FileInfoHelper {

    /** The context of the list that holds this helper. */
    public final Context context;

    public FileInfoHelper(Context context) {
        this.context = context;
    }

    /** Last-modified date, e.g. "Mar 05 2024". */
    public static String getDate(File file) {
        // The month name follows the default locale. A missing file has lastModified 0, which
        // formats as the epoch day in local time.
        return new SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /** Size in the largest unit that keeps it at least 1, e.g. "1.5 MB"; 0 gives "0 B". */
    public static String getSize(File file) {
        long size = file.length();
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The floor of the base-1024 logarithm picks the unit. For 1,572,864 bytes, 6.197 / 3.010
        // = 2.06, so group 2, and 1,572,864 / 1024^2 prints "1.5 MB". A 1023-byte file stays in
        // group 0 and prints "1,023 B".
        int group = (int) (Math.log10(size) / Math.log10(1024));
        // Sizes of 1024^5 bytes or more stay in TB instead of indexing past the array.
        group = Math.min(group, units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    // The lists and the viewer ask for the same two texts under these names too.

    public static String getDisplayName(File file) {
        return getDate(file);
    }

    public static String getType(File file) {
        return getDate(file);
    }

    public static String getFileName(File file) {
        return getDate(file);
    }

    public static String formatDate(File file) {
        return getDate(file);
    }

    public static String getTitle(File file) {
        return getSize(file);
    }

    public static String getMimeType(File file) {
        return getSize(file);
    }

    public static String getFileSize(File file) {
        return getSize(file);
    }

    public static String formatSize(File file) {
        return getSize(file);
    }
}
