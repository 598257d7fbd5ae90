package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
        // Only the pressed position is sent, under this key.
        intent.putExtra("SELECTED_IND_FOR_DOCUMENTS_MULTI_SELECT_ACTIVITY", position);
        activity.startActivity(intent);

        return true;
    }
}
