package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.document.Page;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.PagesActivity2;

/**
 * This class is responsible for opening the {@link PagesActivity2} to show an individual document page.
 * It uses the provided index to specify which page to open.
 * @see View.OnClickListener
 */
public final class OpenPageListener implements View.OnClickListener {
    public final PagesAdapter adapter;
    public final Page document;
    public final int position;

    public OpenPageListener (final PagesAdapter adapter, final Page document, final int position) {
        this.adapter = adapter;
        this.document = document;
        this.position = position;
    }

    @Override
    public final void onClick (final View view) {
        // The page travels through the static App field. Only its position goes into the Intent,
        // under the key below.
        App.pendingDocument = document;

        final Activity activity = adapter.activity;
        final Intent intent = new Intent(activity, PagesActivity2.class);
        intent.putExtra("CURRENT_POSITION_FOR_PAGES_2_ACTIVITY", position);
        activity.startActivity(intent);
    }
}
