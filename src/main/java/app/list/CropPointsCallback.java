package app.list;

import app.crop.CornerDetector;

/**
 * Corner listener handed to every {@link CornerDetector} created by a {@link CapturedImagesAdapter}.
 * @see CornerDetector.CornerListener
 */
public final class CropPointsCallback implements CornerDetector.CornerListener {
    /**
     * One instance is shared by every detector of the adapter, and this class overrides nothing.
     */
    public final CapturedImagesAdapter owner;

    public CropPointsCallback (final CapturedImagesAdapter owner) {
        this.owner = owner;
    }
}
