/*
 * Shared implementation of four unrelated callbacks, with the meaning of the three untyped fields
 * fixed by which method is called. One method forwards an ad load result to h61.b, and one
 * collects picked PDF entries in SelectPDFActivity until all have arrived. One stores a transport
 * event in SQLite, with a size cap and payload chunking, and one forwards a JSON object to pb1.b.
 * Creating an instance with field types that do not match the method called makes that method's
 * casts throw ClassCastException.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.yandex.mobile.ads.impl.fy0;
import com.yandex.mobile.ads.impl.h61;
import com.yandex.mobile.ads.impl.i8_2;
import com.yandex.mobile.ads.impl.pb1;
import com.yandex.mobile.ads.impl.qw0;
import com.yandex.mobile.ads.impl.v41;

import app.document.ParcelableLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class TransportEventStore
implements ll.b_2, qw0.a_2, fy0.a_2, l7.n_2.a_2 {
    /**
     * Holds the activity, store or ad object, depending on which callback the instance serves.
     */
    public final Object context;
    /**
     * Holds the progress dialog, event, loader or latch, depending on which callback the instance
     * serves.
     */
    public final Object waiter;
    /**
     * Holds the expected entry list, transport context, assets or list, depending on which
     * callback the instance serves.
     */
    public final Object extra;

    public TransportEventStore(Object context, Object taskQueue, Object transportContext) {
        this.context = context;
        this.waiter = taskQueue;
        this.extra = transportContext;
    }

    @Override
    public void a(i8_2 i8_) {
        h61 loader = (h61) this.waiter;
        v41 assets = (v41) this.extra;
        // Passes the ad, loader, assets and argument to the static h61.b.
        h61.b((MediatedNativeAd) this.context, loader, assets, i8_);
    }

    @Override
    public void accept(Object obj) {
        // Each call adds one entry and dismisses the progress dialog. Navigation happens only when
        // the count reaches the size of the expected list; for example, with 3 files picked, only
        // the third call continues.
        SelectPDFActivity selectPDFActivity = (SelectPDFActivity) this.context;
        selectPDFActivity.pdfEntries.add((ParcelableLabel) obj);
        ((ProgressDialog) this.waiter).dismiss();
        if (selectPDFActivity.pdfEntries.size() == ((ArrayList) this.extra).size()) {
            Intent intent = new Intent(selectPDFActivity, OrganizeMergePDFActivity.class);
            intent.putParcelableArrayListExtra("com.example.pdfreader.PDF_PATHS", selectPDFActivity.pdfEntries);
            boolean isEmpty = TextUtils.isEmpty(selectPDFActivity.getIntent().getStringExtra("com.example.pdfreader.CALLING_ACTIVITY"));
            // When the extra names a calling activity, the entries return to it with result 301
            // and the picker closes. Otherwise, a starting path opens the organizer and finishes
            // the picker, and without one the organizer is launched for a result.
            if (!isEmpty) {
                Intent resultIntent = new Intent();
                resultIntent.putParcelableArrayListExtra("com.example.pdfreader.PDF_PATHS", selectPDFActivity.pdfEntries);
                selectPDFActivity.setResult(301, resultIntent);
                selectPDFActivity.finish();
            } else {
                boolean hasInitialPath = selectPDFActivity.initialPath != null;
                if (hasInitialPath) {
                    selectPDFActivity.startActivity(intent);
                    selectPDFActivity.finish();
                } else {
                    selectPDFActivity.organizeLauncher.launch(intent);
                }
            }
        }
        // Dialogs form a queue: on every call the head is dismissed and removed, and the next one,
        // if any, is shown.
        ArrayList<androidx.appcompat.app.AlertDialog> dialogs = selectPDFActivity.dialogs;
        boolean isNotEmpty = dialogs.size() != 0;
        if (isNotEmpty) {
            dialogs.get(0).dismiss();
            dialogs.remove(0);
            if (!dialogs.isEmpty()) {
                dialogs.get(0).show();
            }
        }
    }

    // Stores the event unless the database has reached its size limit; large payloads are split into chunks.
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        l7.n_2 store = (l7.n_2) this.context;
        long pageCount = store.f().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // The database size is page_size times page_count; for example, 4096 × 250 gives 1,024,000
        // bytes, which is then compared with config.e().
        long dbSize = store.f().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        l7.e_2 config = store.e;
        long maxStorageSize = config.e();
        e7.n_2 event = (e7.n_2) this.waiter;
        Long result;
        // At or above the limit, nothing is inserted: store.d receives 1, CACHE_FULL and the
        // transport name, and -1 is returned.
        if (dbSize >= maxStorageSize) {
            store.d(1L, h7.c_2.a_2.CACHE_FULL, event.g());
            result = -1L;
        } else {
            e7.s_2 transportContext = (e7.s_2) this.extra;
            // An existing context row is reused. Otherwise a new row is inserted with
            // next_request_ms 0, and extras are added in Base64 only when present.
            Long existingContextId = l7.n_2.h(database, (e7.j_2) transportContext);
            long contextId;
            if (existingContextId != null) {
                contextId = existingContextId;
            } else {
                ContentValues contextValues = new ContentValues();
                contextValues.put("backend_name", transportContext.a());
                contextValues.put("priority", Integer.valueOf(o7.a_2.a(transportContext.c())));
                contextValues.put("next_request_ms", Integer.valueOf(0));
                if (transportContext.b() != null) {
                    contextValues.put("extras", Base64.encodeToString(transportContext.b(), 0));
                }
                contextId = database.insert("transport_contexts", null, contextValues);
            }
            int maxBlobSize = config.d();
            byte[] payload = event.d().b;
            int length = payload.length;
            int sequence = 1;
            boolean inline;
            // A payload no larger than config.d() is stored inline. A larger one leaves an empty
            // payload in events, and its bytes go to event_payloads.
            if (length <= maxBlobSize) {
                inline = true;
            } else {
                inline = false;
            }
            ContentValues eventValues = new ContentValues();
            eventValues.put("context_id", Long.valueOf(contextId));
            eventValues.put("transport_name", event.g());
            eventValues.put("timestamp_ms", Long.valueOf(event.e()));
            eventValues.put("uptime_ms", Long.valueOf(event.h()));
            eventValues.put("payload_encoding", event.d().a.a);
            eventValues.put("code", event.c());
            eventValues.put("num_attempts", Integer.valueOf(0));
            eventValues.put("inline", Boolean.valueOf(inline));
            eventValues.put("payload", inline ? payload : new byte[0]);
            long eventId = database.insert("events", null, eventValues);
            if (!inline) {
                // Chunks are numbered from 1. For example, 2500 bytes with a 1000-byte limit gives
                // 3 chunks, covering [0,1000), [1000,2000) and [2000,2500).
                int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                for (; sequence <= chunkCount; sequence++) {
                    byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.length));
                    ContentValues chunkValues = new ContentValues();
                    chunkValues.put("event_id", Long.valueOf(eventId));
                    chunkValues.put("sequence_num", Integer.valueOf(sequence));
                    chunkValues.put("bytes", chunk);
                    database.insert("event_payloads", null, chunkValues);
                }
            }
            // Each metadata entry becomes one event_metadata row linked by the new event id.
            for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
                ContentValues metadataValues = new ContentValues();
                metadataValues.put("event_id", Long.valueOf(eventId));
                metadataValues.put("name", (String) entry.getKey());
                metadataValues.put("value", (String) entry.getValue());
                database.insert("event_metadata", null, metadataValues);
            }
            // On success the id of the new events row is returned.
            result = eventId;
        }
        return result;
    }

    @Override
    public void a(JSONObject jSONObject) {
        // Passes the pb1 instance, latch, list and JSON object to the static pb1.b.
        pb1.b((pb1) this.context, (CountDownLatch) this.waiter, (ArrayList) this.extra, jSONObject);
    }
}
