package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.document.Document;
import app.util.PageStore;

import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;

/**
 * This class is responsible for handling the long press event on a document item.
 * It starts the {@link DocumentsMultiSelectActivity} to allow the user to select multiple documents.
 * @see View.OnLongClickListener
 */
public final class OpenDocumentMultiSelectListener implements View.OnLongClickListener {
    public final DocumentListAdapter adapter;
    public final int position;

    public OpenDocumentMultiSelectListener (final DocumentListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Returning true consumes the long press, so the click listener does not also run.
     */
    @Override
    public final boolean onLongClick (final View view) {
        final Activity activity = adapter.activity;
        final Intent intent = new Intent(activity, DocumentsMultiSelectActivity.class);
        // The pressed document's index in the stored list the multi-select screen shows (this list
        // is sorted, may be filtered and holds ad rows), under this key.
        final long id = ((Document) adapter.items.get(position)).id;
        int index = 0;
        for (Object row : PageStore.documentDao.getAll()) {
            if (((Document) row).id == id) {
                break;
            }
            index++;
        }
        intent.putExtra("SELECTED_IND_FOR_DOCUMENTS_MULTI_SELECT_ACTIVITY", index);
        activity.startActivity(intent);

        return true;
    }
}
