/*
 * Runs document reads and writes against a Room database. Writes go through the two adapters
 * inside a transaction. Reads bind their parameters to a pooled RoomSQLiteQuery, map each cursor
 * row to a Document, and turn page_ids text into a list with Converters.toLongList. They then
 * close the cursor and release the query. observeAll instead hands its query to
 * DocumentQueryCallable with kind 0, and that callable reruns it whenever the document table
 * changes. Each synchronous method first asserts that the caller is not inside a suspending
 * transaction, and fails when it is.
 */
package app.document;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import java.util.ArrayList;

public final class DocumentDaoImpl implements DocumentDao {
    /**
     * Shared with DocumentQueryCallable, which reads this field to run the observed query.
     */
    public final RoomDatabase __db;
    /**
     * Both adapters are built once per DAO and reused for every call.
     */
    public final DocumentInsertionAdapter __insertionAdapterOfDocument;
    public final DocumentDeletionAdapter __deletionAdapterOfDocument;

    public DocumentDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDocument = new DocumentInsertionAdapter(__db);
        this.__deletionAdapterOfDocument = new DocumentDeletionAdapter(__db);
    }

    @Override
    public long insert(final Document document) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfDocument.insertAndReturnId(document);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Long documentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so it is released in the finally block only
        // after the transaction ends.
        final SupportSQLiteStatement _stmt = __deletionAdapterOfDocument.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, and "id = NULL" matches no row, so nothing is deleted.
        if (documentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, documentId);
        }
        __db.beginTransaction();
        try {
            // An id with no row changes zero rows and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapterOfDocument.release(_stmt);
        }
    }

    @Override
    public Document getByName(final String existingName) {
        final String _sql = "SELECT * FROM document WHERE name = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, existingName);
        __db.assertNotSuspendingTransaction();
        // The query runs outside the transaction, as a single read.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // The lookup throws if the result lacks any of the five expected columns, so a schema
            // rename fails loudly here instead of producing empty fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfPageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "page_ids");
            final Document _result;
            // Only the first row is read. If several documents share the name, one of them is
            // returned; with no match the result is null.
            if (_cursor.moveToFirst()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpModifiedAt;
                if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                    _tmpModifiedAt = null;
                } else {
                    _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPageIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPageIds);
                }
                // The page id text comes back as a list through Converters, so its format must
                // match the ", " joining in DocumentInsertionAdapter.
                final ArrayList _tmpPageIds = Converters.toLongList(_tmp);
                _result = new Document(_tmpName, _tmpCreatedAt, _tmpModifiedAt, _tmpPageIds);
                // The id is assigned after construction because the constructor does not take it.
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query is
            // returned every time.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getAll() {
        final String _sql = "SELECT * FROM document";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfPageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "page_ids");
            // The list is pre-sized to the row count, so adding rows does not grow it.
            final ArrayList<Document> _result = new ArrayList<Document>(_cursor.getCount());
            // moveToNext starts before the first row, so every row is visited. An empty table
            // yields an empty list, not null.
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpModifiedAt;
                if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                    _tmpModifiedAt = null;
                } else {
                    _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPageIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPageIds);
                }
                final ArrayList _tmpPageIds = Converters.toLongList(_tmp);
                final Document _item = new Document(_tmpName, _tmpCreatedAt, _tmpModifiedAt, _tmpPageIds);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                // Rows are added in cursor order. The query has no ORDER BY, so that order is
                // whatever SQLite returns.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData observeAll() {
        final String _sql = "SELECT * FROM document";
        // This query is not released here. The callable keeps it for repeated runs and releases it
        // in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only changes to the "document" table trigger a rerun, so edits to other tables do not
        // refresh this LiveData.
        return __db.getInvalidationTracker().createLiveData(new String[]{"document"}, new DocumentQueryCallable(this, 0, _statement));
    }

    @Override
    public Document getById(final long documentId) {
        final String _sql = "SELECT * FROM document WHERE id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A primitive long is bound, so no null case arises here, unlike delete.
        _statement.bindLong(_argIndex, documentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfPageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "page_ids");
            final Document _result;
            // An id with no row yields null. Otherwise the single match is mapped the same way as
            // in getByName.
            if (_cursor.moveToFirst()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpModifiedAt;
                if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                    _tmpModifiedAt = null;
                } else {
                    _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPageIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPageIds);
                }
                final ArrayList _tmpPageIds = Converters.toLongList(_tmp);
                _result = new Document(_tmpName, _tmpCreatedAt, _tmpModifiedAt, _tmpPageIds);
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
