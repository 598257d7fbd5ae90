/*
 * Runs either a page query or an analytics consent check, chosen by kind. Kind 0 reads every row
 * of the prepared query into Page objects and rebuilds corner points from text with
 * Converters.toPointList. Other kinds look up the stored consent for the request's b string. They
 * return H(request).J() only when that consent and one derived from the request's w both allow
 * ANALYTICS_STORAGE; otherwise they log a message and return null.
 */
package app.document;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.Converters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.analytics.a5_2;
import app.analytics.n2_2;
import app.analytics.o2_2;
import app.analytics.s4_2;

/**
 * kind picks the task. For kind 0, target must be a PageDaoImpl whose __db field holds the RoomDatabase, and
 * argument the RoomSQLiteQuery. The query is released only in finalize.
 */
public final class PageQueryCallable implements Callable {
    public final Object argument;
    public final Object target;
    // Selects which task call() runs.
    public final int kind;

    /**
     * The first parameter becomes target and the last becomes argument. call() casts them by kind,
     * so a mismatched order fails with a ClassCastException.
     */
    public PageQueryCallable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final Object call() {
        o2_2 requestConsent;
        switch (this.kind) {
            case 0:
                // Passes maybeCopy false and no cancellation signal.
                Cursor cursor = DBUtil.query(((PageDaoImpl) this.target).__db, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "document_id");
                    int lastModifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified_at");
                    int selectedCornersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected_corners");
                    // Pre-sized to the row count. An empty result yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Page page = new Page();
                        page.id = cursor.getLong(idIndex);
                        page.documentId = cursor.getLong(documentIdIndex);
                        // NULL text columns stay null on the Page. The null corner text is handed
                        // to Converters.toPointList as is.
                        page.lastModifiedAt = cursor.isNull(lastModifiedAtIndex) ? null : cursor.getString(lastModifiedAtIndex);
                        page.selectedCorners = Converters.toPointList(cursor.isNull(selectedCornersIndex) ? null : cursor.getString(selectedCornersIndex));
                        arrayList.add(page);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            default:
                a5_2 request = (a5_2) this.argument;
                String str = request.b;
                s8.n_2.i(str);
                s4_2 service = (s4_2) this.target;
                o2_2 consent = service.L(str);
                n2_2 storage = n2_2.ANALYTICS_STORAGE;
                // Both the stored consent and the request's own consent must allow analytics
                // storage. Failing either falls through to the log and the null result.
                if (consent.f(storage)) {
                    requestConsent = o2_2.b(100, request.w);
                    if(requestConsent.f(storage)){
                        return service.H(request).J();
                    }
                }
                service.g().n.a("Analytics storage consent denied. Returning null app instance id");
                return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // The kind 0 query is kept for repeated runs and returned to Room's pool only here, when
        // the callable is collected.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery)this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
