/*
 * Adapts the ad manager's close listener to an ActionCallback, which this class builds and keeps.
 */
package listeners;

import app.ads.AdManager;
import app.listeners.ActionCallback;

/**
 * Starts an Intent from PdfToolActivity once the interstitial closes. It is the merged callback
 * ActionCallback under another name (every kind but 0 starts the Intent from PdfToolActivity).
 */
public final class DeferredIntentAction implements AdManager.OnAdClosedListener {
    private final ActionCallback callback;

    public DeferredIntentAction(Object target, int type, Object intent) {
        // target, type and intent go to ActionCallback unchanged.
        this.callback = new ActionCallback(target, type, intent);
    }

    @Override
    public void onAdClosed() {
        // The action runs here, when the close is reported, and not at construction.
        callback.onAdClosed();
    }
}
