package app.list;

import android.view.View;

import app.ads.AdManager;
import app.document.Document;
import app.listeners.CallbackRouter;

import com.zenlavo.bradera.camscanner.App;

/**
 * This class handles a tap on a document item.
 * It remembers the document in {@link App} and passes a {@link CallbackRouter} for the adapter to the {@link AdManager}.
 * @see View.OnClickListener
 */
public final class OpenDocumentListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final Document document;

    public OpenDocumentListener (final DocumentListAdapter adapter, final Document document) {
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public final void onClick (final View view) {
        // The document is stored in the static App field before the ad is requested.
        App.currentDocument = document;

        final String tag = AdManager.TAG;
        final AdManager adManager = AdManager.Holder.INSTANCE;
        // The follow-up action opens the document's pages from the adapter's activity. showAd
        // receives it together with the activity.
        final CallbackRouter handler = new CallbackRouter(7, adapter);
        adManager.showInterstitial(adapter.activity, handler);
    }
}
