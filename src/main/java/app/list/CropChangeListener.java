/*
 * When a page's image view reports its drawn bounds, builds a CornerDetector over that area, seeds
 * its corners, stacks it in the page's holder and stores a replacement CapturedImage in
 * CameraSession at the same index. A detector from an earlier report supplies the corners, so
 * edits survive the page being rebuilt. Failing that, single-image or allowSingle sessions take
 * corners read from the original bitmap and passed through validateCorners. Otherwise the detector
 * keeps its own starting points. On the last page the adapter's dialog is dismissed.
 */
package app.list;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.crop.CornerDetector;
import app.listeners.ResultCallback;
import app.parcel.ParcelWriter;
import app.util.CameraSession;
import app.util.DocumentExporter;

import com.zenlavo.bradera.camscanner.components.CropableImageView;

import java.util.ArrayList;

/**
 * This callback is triggered when a captured image's crop bounds are initialized.
 * It sets up a {@link CornerDetector} to allow the user to adjust the corners of the document for cropping purposes.
 * @see CropableImageView.OnDrawListener
 */
public final class CropChangeListener implements CropableImageView.OnDrawListener {
    public final CapturedImagesAdapter owner;
    /**
     * Index into both the adapter's image list and CameraSession's stored images.
     */
    public final int pos;
    public final FrameLayout container;

    public CropChangeListener (final CapturedImagesAdapter owner, final int position, final FrameLayout holder) {
        this.owner = owner;
        this.pos = position;
        this.container = holder;
    }

    @Override
    public final void onBoundsChanged (final int x, final int y, final int width, final int height) {
        final ArrayList<CameraSession.CapturedImage> images = owner.images;
        final CameraSession.CapturedImage snapshot = images.get(pos);
        // Non-null when this page already reported bounds once.
        final CornerDetector existingDetector = snapshot.detector;

        final CornerDetector detector = new CornerDetector(owner.context, x, y, width, height, owner.listener);
        final Bitmap bitmap = snapshot.bitmap;
        final Bitmap originalBitmap = snapshot.original;

        detector.setBitmap(bitmap);

        if (existingDetector != null) {
            detector.setPoints(existingDetector.getPoints());
        } else if (images.size() == 1 || owner.allowSingle) {
            detector.setPoints(DocumentExporter.validateCorners(ParcelWriter.readCorners(originalBitmap)));
        }

        container.addView(detector);
        // Built after seeding, so the stored corners are the detector's current ones.
        final CameraSession.CapturedImage capturedImage = new CameraSession.CapturedImage(originalBitmap, bitmap, detector.getPoints());
        capturedImage.detector = detector;
        capturedImage.points = snapshot.points;
        CameraSession.setCapturedImage(pos, capturedImage);

        final CapturedImagesAdapter.DismissableDialog dismissableDialog = owner.dialogHolder;

        // With three images, only the listener at pos 2 dismisses the dialog.
        if (dismissableDialog != null && (pos + 1) == images.size() && images.size() != 0) {
            ((Dialog) ((ResultCallback) dismissableDialog).target).dismiss();
        }
    }
}
