/*
 * Rebuilds a contrast-adjusted preview on every seek bar change: the activity's source bitmap is
 * copied into an OpenCV matrix, adjusted with gain alpha and offset beta, written into a new
 * ARGB_8888 bitmap and shown, while the source bitmap stays as it was.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.SeekBar;

import com.zenlavo.bradera.camscanner.EditImageActivity2;

import org.opencv.android.Utils;
import app.vision.Core;
import org.opencv.core.Mat;

public final class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final EditImageActivity2 activity;

    public ContrastSeekListener(EditImageActivity2 activity) {
        this.activity=activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int height = activity.sourceBitmap.getHeight();
        int width = activity.sourceBitmap.getWidth();
        Mat mat = new Mat(height, width, pp.a_2.a);
        Utils.a(activity.sourceBitmap, mat);
        // contrast factor from the seek bar, centred at 50
        double contrast = ((double)(progress - 50)) * 1.5D;
        // Worked values: progress 50 gives contrast 0, alpha 1 and beta 0; progress 100 gives
        // contrast 75, alpha about 3.72 and beta about -346; progress 0 gives contrast -75, alpha
        // about 0.26 and beta about 94.
        double alpha = (contrast + 127.0D) * 131.0D / ((131.0D - contrast) * 127.0D);
        // Beta is chosen so that 127 times alpha plus beta always equals 127.
        double beta = (1.0D - alpha) * 127.0D;
        Core.a(mat, alpha, mat, beta, mat);
        Log.v("ash", String.valueOf(contrast) + " " + progress + " " + alpha + " " + beta);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Utils.b(bitmap, mat);
        // Released once the bitmap has been filled, which frees the matrix's native memory on
        // every bar movement.
        mat.release();
        activity.imageView.setImageBitmap(bitmap);
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
