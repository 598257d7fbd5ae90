/*
 * Carries a type code and two objects into several callbacks: accept shows an error toast,
 * onAdClosed starts an Intent or closes a screen once an ad is gone, and apply runs a database
 * read and returns a list. Each method casts first and second its own way. An instance must
 * therefore be built with the objects that the callback it will receive expects, or a
 * ClassCastException follows.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.RewardedAdLoader;

import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.PdfToolActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class ActionCallback
        implements RewardedAdLoader.RewardedCloseListener ,
        ll.b_2,
        AdManager.OnAdClosedListener ,
        l7.n_2.a_2 {

    /**
     * Only accept and onAdClosed read this, and each gives it its own meaning: 1 picks the
     * multi-select screen in accept but falls to the PdfToolActivity branch in onAdClosed.
     */
    public final int type;
    /**
     * The screen or store the callback acts on. Second holds, by case, the Dialog to dismiss, the
     * Intent to start, or the e7.s_2 context for apply.
     */
    public final Object first;
    public final Object second;

    public ActionCallback(Object obj, int type, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    /** The form ViewImagesActivity uses: type and the screen, with nothing in second. */
    public ActionCallback(int type, Object obj) {
        this(obj, type, null);
    }

    @Override
    public void accept(Object obj) {
        int type = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // The cast needs a Throwable or null, but the toast text depends only on type.
        Throwable th = (Throwable) obj;
        switch (type) {
            case 1:
                int multiSelectState = DocumentsMultiSelectActivity.defaultState;
                DocumentsMultiSelectActivity documentsMultiSelectActivity = (DocumentsMultiSelectActivity) obj3;
                ((Dialog) obj2).dismiss();
                // The Dialog in second is dismissed before the error toast appears.
                Toast.makeText(documentsMultiSelectActivity, documentsMultiSelectActivity.getString(R.string.tv_create_fail_long_image), Toast.LENGTH_SHORT).show();
                return;
            default:
                int noResult = PagePreviewActivity.DEFAULT_CODE;
                PagePreviewActivity pagePreviewActivity = (PagePreviewActivity) obj3;
                ((Dialog) obj2).dismiss();
                Toast.makeText(pagePreviewActivity, pagePreviewActivity.getString(R.string.toast_image_error), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 0:
                int navState = DocumentsActivity.navState;
                ((DocumentsActivity) obj2).startActivity((Intent) obj);
                return;
            case 5:
                // ViewImagesActivity's home button: the screen closes once the ad is gone.
                ((com.zenlavo.bradera.camscanner.ViewImagesActivity) obj2).finish();
                return;
            // Every type but 0 and 5, including 1, expects a PdfToolActivity in first and an
            // Intent in second.
            default:
                int defaultValue = PdfToolActivity.defaultValue;
                ((PdfToolActivity) obj2).startActivity((Intent) obj);
                return;
        }
    }

    // Loads the events of the transport context, tops them up from the other priorities
    // and attaches the stored metadata to each event.
    @Override
    public Object apply (Object obj) {

        final SQLiteDatabase sQLiteDatabase;
        sQLiteDatabase = (SQLiteDatabase) obj;

        final l7.n_2 eventStore;
        final l7.e_2 priorityCount;
        int limit;

        eventStore = (l7.n_2) this.first;

        priorityCount = eventStore.e;

        // The first j call gets the whole c() count, and the loop below passes each later call
        // only the room that is left.
        limit = priorityCount.c();

        final ArrayList store;
        final e7.s_2 transportContext;

        transportContext = (e7.s_2) this.second;

        // Second is also cast to e7.j_2 here, so it must be one.
        store = eventStore.j(sQLiteDatabase, (e7.j_2) transportContext, limit);

        for (final b7.d_2 priority : b7.d_2.values()) {

            if (priority == transportContext.c()) {
                continue;
            }

            limit = priorityCount.c();

            // Say c() is 100 and store holds 60 events: the next j call gets 40. Once store holds
            // 100 or more, the check below ends the loop.
            limit -= store.size();

            if (limit <= 0) {
                break;
            }

            store.addAll(eventStore.j(sQLiteDatabase, transportContext.d(priority), limit));

        }

        final HashMap currentData;

        currentData = new HashMap <> ();

        final StringBuilder sb;

        // Ids are joined by commas with none after the last, so ids 4 and 9 give event_id IN
        // (4,9). With no events it reads event_id IN (), which SQLite accepts and which matches no
        // rows.
        sb = new StringBuilder("event_id IN (");

        for (int i = 0; i < store.size(); i++) {

            sb.append(((l7.i_2) store.get(i)).b());

            final int length;

            length = store.size() - 1;

            if (i < length) {
                sb.append(',');
            }
        }

        sb.append(')');

        final Cursor query;
        query = sQLiteDatabase.query("event_metadata",
                new String[]{"event_id", "name", "value"},
                sb.toString(),
                null,
                null,
                null,
                null);

        try {

            Cursor cursor;

            for (cursor = query; cursor.moveToNext();) {

                final long long1;
                Set item2;

                long1 = cursor.getLong(0);

                // Rows are grouped by event id into a Set of name/value pairs. The keys are boxed
                // Longs both here and in the lookups below.
                item2 = (Set) currentData.get(long1);

                if (item2 == null) {

                    item2 = new HashSet();

                    currentData.put(long1, item2);

                }

                item2.add(
                 new l7.n_2.b_2(
                 cursor.getString(1), cursor.getString(2))
                         )
                ;
            }

        } finally {

            // Closed in finally, so the cursor is released even when reading a row throws.
            query.close();

        }

        final ListIterator listIterator;

        listIterator = store.listIterator();

        while (listIterator.hasNext()) {

            final l7.i_2 event;

            event = (l7.i_2) listIterator.next();

            // Events that have no metadata rows stay in the list unchanged.
            if (!currentData.containsKey(event.b())) {

                continue;

            }

            final e7.h_2.a_2 metaBuilder;

            metaBuilder = event.a().i();

            for (final l7.n_2.b_2 metadata : (Set<l7.n_2.b_2>) currentData.get(event.b())) {

                metaBuilder.a(metadata.a, metadata.b);

            }

            final long eventId;
            final e7.s_2 eventContext;
            final e7.h_2 eventInternal;

            eventId = event.b();

            eventContext = event.c();

            eventInternal = metaBuilder.b();

            // ListIterator.set replaces the element in place, which keeps the list order and the
            // iteration valid. The new l7.b_2 keeps the event's id and context.
            listIterator.set(new l7.b_2(eventId, eventContext, eventInternal));

        }

        return store;

    }
}
