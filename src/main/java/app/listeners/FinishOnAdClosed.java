/*
 * Holds a PagesMultiSelectActivity and implements AdManager.OnAdClosedListener, so that screen
 * ends only when onAdClosed arrives.
 */
package app.listeners;

import app.ads.AdManager;

import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;

// Finishes the activity once the ad is closed
public final class FinishOnAdClosed implements AdManager.OnAdClosedListener {

    public final PagesMultiSelectActivity activity;

    public FinishOnAdClosed(PagesMultiSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.finish();
    }
}
