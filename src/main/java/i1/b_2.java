/*
 * Looks up a content Uri's display name through the context's resolver, then falls back to the
 * Uri's last path segment.
 */
package i1;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Reads the display name of a content Uri: a is the context whose resolver is asked, b the Uri.
 * When the provider gives no name, the last path segment is used.
 */
public final class b_2 {
    public Context a;
    public Uri b;

    public final String a() {
        String name = null;
        // Only the display-name column is requested, so column index 0 below is that column, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = a.getContentResolver().query(b, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A provider failure is printed and treated like a missing name, so the fallback below
            // still runs.
            e.printStackTrace();
        }
        // This can still be null when the Uri has no path segments.
        return name != null ? name : b.getLastPathSegment();
    }
}
