/*
 * Reads and writes Page rows through Room. insert and deleteById each run inside their own
 * transaction, and getByDocumentId builds Page objects from a cursor. observeByDocumentId wraps
 * the same query in LiveData that Room refreshes when the page table changes. Every method first
 * calls assertNotSuspendingTransaction, which Room uses to reject blocking calls made inside a
 * coroutine transaction. The insertion and deletion adapters are built once from the database and
 * reused for every call.
 */
package app.document;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import java.util.ArrayList;

/**
 * Room implementation of PageDao, the counterpart of DocumentDaoImpl for the Page table.
 */
public final class PageDaoImpl implements PageDao {
    public final RoomDatabase __db;
    public final PageInsertionAdapter __insertionAdapterOfPage;
    public final PageDeletionAdapter __preparedStmtOfDeleteById;

    public PageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPage = new PageInsertionAdapter(__db);
        this.__preparedStmtOfDeleteById = new PageDeletionAdapter(__db);
    }

    @Override
    public long insert(final Page page) {
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only after the insert returns. If insertAndReturnId
        // throws, endTransaction in finally rolls the insert back and the exception propagates to
        // the caller.
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfPage.insertAndReturnId(page);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long pageId) {
        __db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired and bound to pageId here. The finally block
        // always gives it back, even when executeUpdateDelete throws, so the next deleteById can
        // acquire it again. An id that matches no row deletes nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, pageId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public ArrayList getByDocumentId(final long documentId) {
        final String _sql = "SELECT * FROM page WHERE document_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, documentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
            final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
            final int _cursorIndexOfSelectedCorners = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_corners");
            // The list is sized to the cursor's row count up front. A document with no pages gives
            // an empty list, never null.
            final ArrayList<Page> _result = new ArrayList<Page>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Page _item = new Page();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes Java
                // null. For a row without corners, Converters.toPointList is therefore handed
                // null.
                _item.lastModifiedAt = _cursor.isNull(_cursorIndexOfLastModifiedAt) ? null : _cursor.getString(_cursorIndexOfLastModifiedAt);
                _item.selectedCorners = Converters.toPointList(_cursor.isNull(_cursorIndexOfSelectedCorners) ? null : _cursor.getString(_cursorIndexOfSelectedCorners));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData observeByDocumentId(final long documentId) {
        final String _sql = "SELECT * FROM page WHERE document_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, documentId);
        // Kind 0 of PageQueryCallable reruns the statement on every change and releases it in finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"page"}, new PageQueryCallable(this, 0, _statement));
    }
}
