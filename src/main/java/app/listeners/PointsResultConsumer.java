/*
 * Receives a finished corner detection for one captured page, stores a new captured image with the
 * detected points at that position, and refreshes the pager so the page shows the new crop.
 */
package app.listeners;

import app.crop.CornerDetector;
import app.util.CameraSession;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;

public final class PointsResultConsumer implements ll.b_2 {
    private final CameraSession.CapturedImage cropData;

    private final int position;
    private final CapturedImagesActivity activity;

    public PointsResultConsumer(CapturedImagesActivity activity, CameraSession.CapturedImage cropImageData, int position) {
        this.activity=activity;
        this.position=position;
        this.cropData=cropImageData;
    }

    @Override
    public final void accept(final Object result) {
        CornerDetector detector = (CornerDetector) result;
        CapturedImagesActivity capturedActivity = this.activity;
        CameraSession.CapturedImage image = new CameraSession.CapturedImage
                (this.cropData.original, this.cropData.bitmap, detector.getPoints());
        image.detector = detector;
        image.options = this.cropData.options;
        CameraSession.setImage(this.position, image);
        capturedActivity.processingDialog.dismiss();

        capturedActivity.cropEnabled.set(this.position, true);

        // Read back from CameraSession after setImage, so the list receives whatever setImage
        // stored for this position.
        capturedActivity.croppedImages.set(this.position, CameraSession.images.get(this.position));
        // Detaching and reattaching the adapter makes the pager rebuild its pages from the
        // refreshed adapter.
        capturedActivity.viewPager.setAdapter(null);
        capturedActivity.adapter.refresh();
        capturedActivity.viewPager.setAdapter(capturedActivity.adapter);

        capturedActivity.viewPager.setCurrentItem(this.position);

        // Called directly so that the page-selection logic runs for the restored page.
        capturedActivity.pageChangeListener.onPageSelected(capturedActivity.viewPager.getCurrentItem());
    }

}
