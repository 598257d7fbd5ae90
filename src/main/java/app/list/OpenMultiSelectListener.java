package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;

/**
 * This class is responsible for opening the {@link PagesMultiSelectActivity} to allow the user to select multiple pages.
 * It uses the provided index to determine which page to initially select.
 * @see View.OnLongClickListener
 */
public final class OpenMultiSelectListener implements View.OnLongClickListener {
    public final PagesAdapter adapter;
    public final int position;

    public OpenMultiSelectListener (final PagesAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Returning true consumes the long press, so the item's click listener does not also fire.
     */
    @Override
    public final boolean onLongClick (final View view) {
        final Activity activity = adapter.activity;
        final Intent intent = new Intent(activity, PagesMultiSelectActivity.class);
        // Only the pressed position is sent, under this key.
        intent.putExtra("SELECTED_IND_FOR_PAGES_MULTI_SELECT_ACTIVITY", position);
        activity.startActivity(intent);

        return true;
    }
}
