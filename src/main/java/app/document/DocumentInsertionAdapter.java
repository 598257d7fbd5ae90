/*
 * Binds a Document into an insert-or-replace statement for Room. Text fields become NULL when
 * unset, and page ids are stored as one comma-separated text column.
 */
package app.document;

import android.text.TextUtils;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class DocumentInsertionAdapter extends EntityInsertionAdapter<Document> {
    public DocumentInsertionAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. A nonzero id
        // that already exists is replaced because of OR REPLACE.
        return "INSERT OR REPLACE INTO `Document` (`id`,`name`,`created_at`,`modified_at`,`page_ids`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Document entity) {
        // Bound unconditionally. The id 0 of a new, unsaved Document is what nullif relies on.
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        if (entity.createdAt == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.createdAt);
        }
        if (entity.modifiedAt == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.modifiedAt);
        }
        // Page ids are joined with ", ": for example [3, 7] becomes "3, 7", and an empty list
        // becomes "". Only a null list leaves the column NULL.
        String pageIdsCSV = null;
        List<Long> pageIds = entity.pageIds;
        if (pageIds != null){
            CharSequence pageIdsCharSeq = TextUtils.join(", ", pageIds);
            if(pageIdsCharSeq!=null)
                pageIdsCSV = pageIdsCharSeq.toString();
        }
        if (pageIdsCSV == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, pageIdsCSV);
        }
    }
}
