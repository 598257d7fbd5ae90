/*
 * Dialog button handler that deletes each selected page id from PageStore, logs a delete event per
 * id plus one more after the loop, and then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.PageStore;

import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;

import java.util.Set;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {
    public final DocumentsMultiSelectActivity activity;
    public final Set selectedIds;

    public DeleteSelectedListener(DocumentsMultiSelectActivity activity, Set ids) {
        this.activity = activity;
        this.selectedIds = ids;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The raw Set is cast to Long ids, so an element of another type throws ClassCastException
        // partway through, after earlier ids are already deleted.
        for (Long id : (Set<Long>) selectedIds) {
            PageStore.delete(id);
            activity.logEvent("Pressed Delete Button");
        }

        activity.logEvent("Pressed Delete Button");
        dialog.dismiss();
    }
}
