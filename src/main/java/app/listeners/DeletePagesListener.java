/*
 * Handles the confirmation to delete the selected pages. Each selected page id is removed for the
 * current document, the document is reloaded and published as the current one, and an interstitial
 * ad is then shown with a FinishOnAdClosed listener for the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.ads.AdManager;
import app.util.PageStore;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;

import java.util.Iterator;

public final class DeletePagesListener implements DialogInterface.OnClickListener {

    private final PagesMultiSelectActivity activity;

    public DeletePagesListener(PagesMultiSelectActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        PagesMultiSelectActivity pagesActivity = this.activity;
        Iterator iterator = pagesActivity.adapter.selectedIds.iterator();

        while (iterator.hasNext()) {
            Long id = (Long) iterator.next();
            // Every deletion uses the document id read before the reload, and that id does not
            // change during the loop.
            PageStore.deletePage(id, pagesActivity.document.id);
        }

        // Reloaded only after all deletions, so the activity and App.currentDocument both hold the
        // document without the removed pages.
        App.currentDocument = pagesActivity.document = PageStore.getDocument(pagesActivity.document.id);
        Log.v("PagesMultiSelectActivity", "On Pressed Delete");

        AdManager.InstanceHolder.INSTANCE.showInterstitial(pagesActivity, new FinishOnAdClosed(pagesActivity));
    }
}
