/*
 * An image view that, while drawing, works out where its drawable lands on screen from the image
 * matrix's translation and scale, offset by the view's own position and padding, and passes that
 * rectangle to a registered listener once.
 */
package com.zenlavo.bradera.camscanner.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropableImageView extends AppCompatImageView {
    public OnDrawListener drawListener = null;
    /**
     * Set after the first report and never cleared in this class, so later size changes are not
     * reported unless a caller resets it.
     */
    public boolean boundsReported = false;

    public CropableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Computes the on-screen bounds of the drawn image from the image matrix
     * and reports them to the listener once.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getDrawable() == null) {
            return;
        }

        float[] f = new float[9];
        getImageMatrix().getValues(f);

        // Example: view at x 10, left padding 4, matrix translation 20 gives x 34, in the parent's
        // coordinates because getX includes the view's left edge.
        int x = (int) (getX() + getPaddingLeft() + f[Matrix.MTRANS_X]);
        int y = (int) (getY() + getPaddingTop() + f[Matrix.MTRANS_Y]);

        final Rect rect = getDrawable().getBounds();
        // Drawable width times horizontal scale; 200 at 1.5 gives 300, and the cast drops any
        // fraction.
        int width = (int) ((rect.right - rect.left) * f[Matrix.MSCALE_X]);
        int height = (int) ((rect.bottom - rect.top) * f[Matrix.MSCALE_Y]);

        if (!boundsReported && drawListener != null) {
            drawListener.onBoundsChanged(x, y, width, height);
            boundsReported = true;
        }
    }

    public void setOnDrawListener(OnDrawListener listener) {
        drawListener = listener;
        requestLayout();
    }

    public interface OnDrawListener {
        void onBoundsChanged(int x, int y, int w, int h);
    }
}
