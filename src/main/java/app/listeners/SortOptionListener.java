/*
 * Re-sorts the document list on SeeAllDocsActivity when a sort radio button is chosen, then
 * records the choice, refreshes the list and closes the dialog. The code stored in sortOrder runs
 * from 0 to 5: creation time ascending is 0 and descending is 1, modified time ascending is 2 and
 * descending is 3, and name ascending is 4 and descending is 5.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.RadioGroup;

import app.sort.SortComparator;
import app.util.DateDescComparator;
import app.util.DateFieldComparator;
import app.util.ModeComparator;
import app.util.NameComparator;
import app.util.NameDescComparator;
import app.util.PageStore;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity;

import java.util.Collections;

public final class SortOptionListener implements RadioGroup.OnCheckedChangeListener {

    public final SeeAllDocsActivity activity;
    public final Dialog dialog;

    public SortOptionListener(SeeAllDocsActivity seeAllDocsActivity, Dialog dialog) {
        this.activity = seeAllDocsActivity;
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SeeAllDocsActivity seeAllDocsActivity = this.activity;
        try {
            // An unknown button id matches no case, so the list and sortOrder stay as they were,
            // while the steps after the try still run.
            switch (i) {
                case R.id.dialog_sort_creation_time_dec_radio_button:
                    seeAllDocsActivity.sortOrder = 1;
                    Collections.sort(seeAllDocsActivity.allDocs, new SortComparator(1));
                    break;
                case R.id.dialog_sort_creation_time_inc_radio_button:
                    seeAllDocsActivity.sortOrder = 0;
                    Collections.sort(seeAllDocsActivity.allDocs, new DateFieldComparator());
                    break;
                case R.id.dialog_sort_document_name_dec_radio_button:
                    seeAllDocsActivity.sortOrder = 5;
                    Collections.sort(seeAllDocsActivity.allDocs, new NameDescComparator());
                    break;
                case R.id.dialog_sort_document_name_inc_radio_button:
                    seeAllDocsActivity.sortOrder = 4;
                    Collections.sort(seeAllDocsActivity.allDocs, new NameComparator());
                    break;
                case R.id.dialog_sort_modified_time_dec_radio_button:
                    seeAllDocsActivity.sortOrder = 3;
                    Collections.sort(seeAllDocsActivity.allDocs, new DateDescComparator());
                    break;
                case R.id.dialog_sort_modified_time_inc_radio_button:
                    seeAllDocsActivity.sortOrder = 2;
                    Collections.sort(seeAllDocsActivity.allDocs, new ModeComparator(0));
                    break;
            }
        } catch (IllegalArgumentException e) {
            Log.d(seeAllDocsActivity.tag, e.getMessage());
        }
        // The chosen code is copied into App.cacheLimit before PageStore.update is called with a
        // DispatchListener3 of kind 6 for this activity.
        App.cacheLimit = seeAllDocsActivity.sortOrder;
        PageStore.update(seeAllDocsActivity, new DispatchListener3(6, seeAllDocsActivity));
        // The adapter is notified after sorting so the list redraws in the new order, and the
        // dialog is cancelled last.
        seeAllDocsActivity.adapter.notifyDataSetChanged();
        this.dialog.cancel();
    }
}
