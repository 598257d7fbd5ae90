/*
 * Supplies the reusable statement that deletes one document row. DocumentDaoImpl.delete binds the
 * id at index 1.
 */
package app.document;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DocumentDeletionAdapter extends SharedSQLiteStatement {
    public DocumentDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM document WHERE id = (?)";
    }
}
