/*
 * Binds a Page into an insert-or-replace statement for Room, flattening its corner points into one
 * text column.
 */
package app.document;

import android.graphics.PointF;
import android.text.TextUtils;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class PageInsertionAdapter extends EntityInsertionAdapter<Page> {
    public PageInsertionAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) gives a page with id 0 a new row id. An existing nonzero id replaces that
        // row.
        return "INSERT OR REPLACE INTO `Page` (`id`,`document_id`,`last_modified_at`,`selected_corners`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Page entity) {
        statement.bindLong(1, entity.id);
        // Bound as given with no check, so a page whose documentId is still 0 is stored with 0.
        statement.bindLong(2, entity.documentId);
        if (entity.lastModifiedAt == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.lastModifiedAt);
        }
        String pageIdsCharSeq = null;
        if (entity.selectedCorners != null){
            // Corners are stored flat as "x, y, x, y, ...".
            ArrayList<Float> pageIds = new ArrayList<>();
            // For example, corners (10, 20) and (30, 40) become "10.0, 20.0, 30.0, 40.0", and an
            // empty list becomes "".
            for (PointF pointF : entity.selectedCorners) {
                pageIds.add(pointF.x); pageIds.add(pointF.y);
            }
            pageIdsCharSeq = TextUtils.join(", ", pageIds);
        }
        // The column is NULL only when selectedCorners itself is null.
        if (pageIdsCharSeq == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, pageIdsCharSeq);
        }
    }
}
