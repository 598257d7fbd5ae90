/*
 * Supplies the reusable statement that deletes a single page row, with its id bound at index 1.
 */
package app.document;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PageDeletionAdapter extends SharedSQLiteStatement {
    public PageDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM page WHERE id = (?)";
    }
}
