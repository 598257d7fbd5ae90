/*
 * Connects a sticker's delete button to the signature screen by detaching that view from the
 * container and clearing the screen's reference when it points at that view.
 */
package operations;

import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

import sticker.StickerView;

/** Removes a signature sticker from the signature screen when the user deletes it. */
public final class StickerOperationListener implements StickerView.OperationListener {
    public final SignatureViewerActivity activity;

    public StickerOperationListener(SignatureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(StickerView view) {
        activity.stickerContainer.removeView(view);
        // This is an identity check: the stored reference is cleared only when it is this exact
        // sticker, so deleting another sticker leaves it in place.
        if (activity.signatureStore == view) {
            activity.signatureStore = null;
        }
    }
}
