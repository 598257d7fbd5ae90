/*
 * Sets the pad's stroke width from the seek bar and redraws; the touch start and stop callbacks do
 * nothing.
 */
package app.signature;

import android.widget.SeekBar;

import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;

/** The line weight bar of the signature pad: its value is the stroke width in pixels. */
public final class LineWeightListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawSignatureActivity activity;

    public LineWeightListener(DrawSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The width is clamped to at least 1, so a progress of 0 draws 1 px lines. invalidate
        // makes the pad redraw at once.
        activity.drawingView.strokePaint.setStrokeWidth(Math.max(1, progress));
        activity.drawingView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
