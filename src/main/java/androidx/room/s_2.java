// App code that R8 placed under androidx.room (not Room API): the Runnable CameraRetakeCallback posts to the UI thread
// with the taken picture. It decodes the picture like TaskRunner does for CameraViewActivity, hands it to
// CapturedImagesActivity through CameraSession.pendingImage and closes the retake screen with RESULT_OK.
package androidx.room;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;

import app.listeners.CameraRetakeCallback;
import app.util.CameraSession;
import app.util.ImageRotation;

public final class s_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public s_2(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Both casts assume a CameraRetakeCallback owner and a PictureResult payload; any other
        // type throws ClassCastException.
        CameraRetakeActivity activity = ((CameraRetakeCallback) owner).retakeActivity;
        PictureResult result = (PictureResult) payload;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, which halves the bitmap's memory but
        // drops alpha and some colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        int chosen = activity.getResolutionSize();
        // A chosen index outside items skips to the full-size decode below.
        if (chosen >= 0 && chosen < activity.items.size()) {
            // As in TaskRunner: the chosen size is used below 1080 px, otherwise the default one.
            Size size = activity.items.get(chosen);
            // For example, a chosen size 1920 px wide is replaced by items[currentMode]; if
            // currentMode is out of range, the chosen size stays.
            if (size.getWidth() >= 1080 && activity.currentMode < activity.items.size()) {
                size = activity.items.get(activity.currentMode);
            }
            bitmap = CameraUtils.decodeBitmap(result.getData(), size.getWidth(), size.getHeight(), options);
        } else {
            // Integer.MAX_VALUE for both limits puts no cap on the decoded size.
            bitmap = CameraUtils.decodeBitmap(result.getData(), Integer.MAX_VALUE, Integer.MAX_VALUE, options);
        }
        int rotation = result.getRotation();
        // Mode 1 expects a rotation of 90 or 270 and mode 2 one of 0 or 180; any other rotation
        // passes the bitmap to ImageRotation.rotate with 90. For example, mode 1 with rotation 0
        // turns it. Other modes never turn it.
        if ((activity.getRotationMode() == 1 && rotation != 90 && rotation != 270)
                || (activity.getRotationMode() == 2 && rotation != 0 && rotation != 180)) {
            bitmap = ImageRotation.rotate(bitmap, 90);
        }
        // The bitmap is stored before finish, so it is already in place when the result arrives.
        CameraSession.pendingImage = bitmap;
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
