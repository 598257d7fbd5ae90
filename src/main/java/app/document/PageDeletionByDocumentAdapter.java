/*
 * Supplies the reusable statement that deletes every page whose document_id matches the bound
 * value, clearing all pages of one document at once.
 */
package app.document;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PageDeletionByDocumentAdapter extends SharedSQLiteStatement {
    public PageDeletionByDocumentAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM page WHERE document_id = (?)";
    }
}
