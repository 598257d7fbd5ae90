/*
 * Parses comma-separated text columns back into lists of page ids and lists of corner points.
 */
package converters;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back the text columns that the insertion adapters write with TextUtils.join(", ", ...):
 * page_ids ("3, 7, 12") and selected_corners ("x, y, x, y, ...").
 */
public final class Converters {
    private Converters() {}

    /** A NULL or empty column gives an empty list. */
    public static ArrayList<Long> toLongList(String value) {
        ArrayList<Long> result = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return result;
        }
        // Each part is trimmed so the ", " separator parses: "3, 7, 12" gives [3, 7, 12]. A part
        // that is not a number throws NumberFormatException.
        for (String part : value.split(",")) {
            result.add(Long.parseLong(part.trim()));
        }
        return result;
    }

    /** A NULL column gives null (no corners stored); values are read in x, y pairs. */
    public static List<PointF> toPointList(String value) {
        if (value == null) {
            return null;
        }
        ArrayList<PointF> result = new ArrayList<>();
        // A blank but non-null column means the row was stored with no corners. It gives an empty
        // list, which is different from null.
        if (value.trim().isEmpty()) {
            return result;
        }
        String[] parts = value.split(",");
        // Stepping by two pairs each x with the y after it, and an odd trailing value is ignored.
        // For example "0.1, 0.2, 0.9" gives one point, (0.1, 0.2).
        for (int i = 0; i + 1 < parts.length; i += 2) {
            result.add(new PointF(Float.parseFloat(parts[i].trim()), Float.parseFloat(parts[i + 1].trim())));
        }
        return result;
    }
}
