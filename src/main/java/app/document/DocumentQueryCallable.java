/*
 * Runs one of several tasks chosen by kind. Kind 0 rereads every document row for the LiveData
 * made in DocumentDaoImpl.observeAll, using that DAO's database and the query it passed in. Kind 1
 * builds a p9_2 named "internal.remoteConfig" and puts a q8_2 wrapping a g_2 under "getValue" in
 * its c map. Any other kind passes target and argument to p_2.a and returns null.
 */
package app.document;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.worktag.g_2;

import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q8_2;

import converters.Converters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.analytics.w1_2;

import sb.p_2;

public final class DocumentQueryCallable implements Callable {
    // Selects which task call() runs.
    public final int kind;
    /**
     * For kind 0 this holds the RoomSQLiteQuery, and target holds the DocumentDaoImpl.
     */
    public final Object argument;
    public final Object target;

    /**
     * Fixes kind 1. This constructor stores the service in argument and the string in target, the
     * reverse of the three-argument constructor's order.
     */
    public DocumentQueryCallable(w1_2 service, String str) {
        this.kind = 1;
        argument = service;
        target = str;
    }

    /**
     * The first parameter becomes target and the last becomes argument, so callers must pass them
     * in that order for call() to cast them correctly.
     */
    public DocumentQueryCallable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Runs the query on the DAO's database, with maybeCopy false and no cancellation
                // signal.
                Cursor cursor = DBUtil.query(((DocumentDaoImpl) this.target).__db, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
                    int pageIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_ids");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Mapping matches DocumentDaoImpl.getAll, including nulls for empty columns.
                    // An empty table produces an empty list.
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String string2 = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        String string3 = cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex);
                        String string4 = cursor.isNull(pageIdsIndex) ? null : cursor.getString(pageIdsIndex);
                        Document document = new Document(string, string2, string3, Converters.toLongList(string4));
                        document.id = cursor.getLong(idIndex);
                        arrayList.add(document);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed. The query stays held so each LiveData refresh can
                    // run it again.
                    cursor.close();
                }
            case 1:
                w1_2 service = (w1_2) this.argument;
                String str = (String) this.target;
                g_2 valueGetter = new g_2(service, str);
                com.google.android.gms.internal.measurement.i_2 remoteConfig = new p9_2("internal.remoteConfig");
                remoteConfig.c.put("getValue", new q8_2(valueGetter));
                return remoteConfig;
            default:
                p_2.a((p_2) this.target, (String) this.argument);
                return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 0 the pooled query goes back to Room only when this callable is garbage
        // collected. Other kinds have nothing to release.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
