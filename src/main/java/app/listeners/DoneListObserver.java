/*
 * Serves DoneActivity in two roles. As an observer, it replaces the contents of documentList with
 * each emitted list. As an ad-closed listener, it opens DocumentsActivity and finishes the done
 * screen.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public final class DoneListObserver implements Observer, AdManager.OnAdClosedListener {
    public final DoneActivity activity;

    public DoneListObserver(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = this.activity.documentList;
        // Clearing and then refilling keeps the same list instance, so other code holding
        // documentList sees the new contents.
        arrayList.clear();
        arrayList.addAll(list);
    }

    @Override
    public final void onAdClosed() {
        DoneActivity doneActivity = this.activity;
        doneActivity.startActivity(new Intent(doneActivity, DocumentsActivity.class));
        // Finishing after the start takes DoneActivity off the back stack.
        doneActivity.finish();
    }
}
