package viewer;

import android.view.ViewTreeObserver;

import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

/**
 * Once the signature frame of SignatureViewerActivity is laid out, its height is kept in originX:
 * MultiCallbackHandler kind 9 sizes the page frame from it and the page's aspect ratio.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SignatureViewerActivity activity;

    public GlobalLayoutListener(SignatureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.signatureFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.originX = activity.signatureFrame.getHeight();
    }
}
