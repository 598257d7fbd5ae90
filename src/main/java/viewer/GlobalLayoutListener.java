/*
 * Sizes SignatureViewerActivity's signature frame once its parent's height is known. The listener
 * waits for a layout pass with a nonzero parent height and then unregisters itself. It stores that
 * height in originX and calls fitFrame. fitFrame is also public static, so the page-arrival path
 * can call it. The frame is set only once both originX and originY are nonzero, so whichever
 * arrives second does the work.
 */
package viewer;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

/**
 * Once the signature frame of SignatureViewerActivity is laid out, its parent's height is kept in
 * originX. The page frame is sized from it and the page's aspect ratio (originY, set by
 * MultiCallbackHandler kind 9 when the page arrives), by whichever of the two comes last.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SignatureViewerActivity activity;

    public GlobalLayoutListener(SignatureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int height = ((View) activity.signatureFrame.getParent()).getHeight();
        // A zero height means the parent isn't laid out yet; the listener stays registered and
        // tries again on the next layout pass.
        if (height == 0) return;
        // Removed before sizing, so setting new layout params below starts no further round of
        // this listener.
        activity.signatureFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.originX = height;
        fitFrame(activity);
    }

    /**
     * The frame keeps the page's aspect ratio at height originX. For example, a 400x200 page gives
     * ratio 2.0, and with originX 150 the frame is 300x150. Both sides are truncated to int. Nothing
     * happens while either is still unknown.
     */
    public static void fitFrame(SignatureViewerActivity viewer) {
        if (viewer.originX == 0 || viewer.originY == 0) return;
        // originY is the width-to-height ratio, so width is ratio times height; the casts
        // truncate, so a 1.5 ratio at height 101 gives width 151.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) (viewer.originY * viewer.originX), (int) viewer.originX);
        // The frame is constrained between the toolbar and the signature bar and centred
        // horizontally; these constraints must be restated because fresh params replace the old
        // ones.
        params.topToBottom = R.id.includeToolbar;
        params.bottomToTop = R.id.bgAddSignatureViewer;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        viewer.signatureFrame.setLayoutParams(params);
    }
}
