/*
 * Turns each bookmark call into one SQL statement against Items, run through the RoomDatabase
 * passed in. A read maps every cursor row to an Items object. Each write runs in its own
 * transaction, which commits only if the statement finishes without throwing. Every call first
 * asserts that no suspending transaction is open on the calling thread. Null strings are bound as
 * SQL NULL through bind.
 */
package com.artifex.mupdf.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.artifex.mupdf.models.Items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** PdfDao over the `Items` table, written the way Room generates it (all values bound as parameters). */
public final class PdfDao_Impl implements PdfDao {
    private final RoomDatabase db;

    public PdfDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Room asks each DAO for its type converters; this DAO's columns are plain strings and ints,
     * so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Items> getAll() {
        // The query has no bound arguments. It is a pooled object, so the finally block hands it
        // back with release once the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Items`", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the mapping does not
            // depend on column order; a missing column throws at once.
            int id = cursor.getColumnIndexOrThrow("id");
            int name = cursor.getColumnIndexOrThrow("name");
            int day = cursor.getColumnIndexOrThrow("day");
            int size = cursor.getColumnIndexOrThrow("size");
            int uri = cursor.getColumnIndexOrThrow("uri");
            int type = cursor.getColumnIndexOrThrow("type");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            List<Items> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Items item = new Items(cursor.getString(name), cursor.getString(day), cursor.getString(size),
                        cursor.getString(uri), cursor.getInt(type));
                // id is not a constructor argument, so it is set afterwards; without this step
                // every row read would carry id 0.
                item.setId(cursor.getInt(id));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(Items item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = db.compileStatement(
                    "INSERT OR ABORT INTO `Items` (`name`,`day`,`size`,`uri`,`type`) VALUES (?,?,?,?,?)");
            bind(statement, 1, item.getName());
            bind(statement, 2, item.getDay());
            bind(statement, 3, item.getSize());
            bind(statement, 4, item.getUri());
            statement.bindLong(5, item.getType());
            statement.executeInsert();
            // Without this mark, endTransaction rolls the insert back. An exception from
            // executeInsert skips the mark, so nothing is kept.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteId(int id) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement("DELETE FROM `Items` WHERE `id` = ?");
        statement.bindLong(1, id);
        // Deleting an id that does not exist changes zero rows and throws nothing.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateUri(int id, String uri, String name) {
        db.assertNotSuspendingTransaction();
        // Only uri and name change; day, size and type keep their stored values.
        SupportSQLiteStatement statement = db.compileStatement("UPDATE `Items` SET `uri` = ?, `name` = ? WHERE `id` = ?");
        bind(statement, 1, uri);
        bind(statement, 2, name);
        statement.bindLong(3, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * bindString is not given null; a null value becomes an explicit SQL NULL instead.
     */
    private static void bind(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
