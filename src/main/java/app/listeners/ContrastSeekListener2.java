/*
 * Re-renders the edit preview on every seek-bar change, each time starting from
 * activity.originalBitmap so changes do not stack. The result is a new ARGB_8888 bitmap on
 * imageView, and the working Mat is released after the copy.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.zenlavo.bradera.camscanner.EditImageActivity2;

import org.opencv.android.Utils;
import app.vision.Core;
import org.opencv.core.Mat;
import app.vision.Imgproc;

public final class ContrastSeekListener2 implements SeekBar.OnSeekBarChangeListener
{
    public final EditImageActivity2 activity;

    public ContrastSeekListener2(EditImageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Centers the bar at 50: i=20 gives progress -30 and contrast 1 + -30/60 = 0.5. contrast
        // is only used when progress is negative.
        final int progress = i - 50;

        final double contrast = 1d + (progress) / (50d + 10d);
        final int rows = activity.originalBitmap.getHeight();
        final int cols = activity.originalBitmap.getWidth();
        final Mat dst = new Mat(rows, cols, pp.a_2.a);

        Utils.a(activity.originalBitmap, dst);

        // progress * 3 < 0 is the same test as progress < 0. Otherwise convertTo keeps the type,
        // scales by 1 and adds progress*3 to each value; i=60 adds 30, and i=50 adds nothing.
        if (progress * 3 < 0) {
            Imgproc.i(dst, dst, 40);
            Core.c(dst, new pp.h_2(1.0, 1.0, contrast), dst);
            Imgproc.i(dst, dst, 54);
        }
        else
            dst.convertTo(dst, -1, 1.0, (double) (progress * 3));

        final Bitmap result = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);

        Utils.b(result, dst);
        dst.release();

        activity.imageView.setImageBitmap(result);

    }
}
