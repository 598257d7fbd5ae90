/*
 * Lets the user draw a signature with a finger onto a transparent offscreen bitmap. Touch events
 * build the stroke in progress in path and add the same segments to savedPath, which keeps every
 * stroke. On lift, the stroke is painted into the bitmap and path is cleared. onDraw layers the
 * bitmap, the live stroke and a 30-pixel ring that follows the finger. onSizeChanged must run
 * before drawing, touch handling or changeColor, because it creates the bitmap and canvas they
 * use.
 */
package com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavo.bradera.camscanner.R;

import androidx.core.content.ContextCompat;

public class DrawSignature extends View {

    /**
     * Created in onSizeChanged; a later size change replaces it with a blank bitmap, while
     * savedPath still holds the strokes.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public final Path path;
    // Keeps every stroke so the signature can be redrawn in a new color
    public final Path  savedPath;
    public final Paint bitmapPaint;

    public final Paint  circlePaint;
    public final Path circlePath;
    public final Paint  strokePaint;
    /**
     * The previous touch point; move events use it as the curve's control point.
     */
    public float lastX, lastY;
    public final Context context;

    public DrawSignature(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context =  context;
        path = new Path();
        this.savedPath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        circlePaint = new Paint();
        circlePath = new Path();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.color_black));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth(2f);
        strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setColor(ContextCompat.getColor(context, R.color.color_black));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeWidth(6f);
    }

    /**
     * Takes a color resource id, not a color value. It clears the whole bitmap to transparent and
     * repaints every saved stroke, so earlier strokes switch to the new color too.
     */
    public final void changeColor(int color) {
        this.strokePaint.setColor(ContextCompat.getColor(this.context,color));
        this.circlePaint.setColor(ContextCompat.getColor(this.context,color));
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.canvas.drawPath(this.savedPath, this.strokePaint);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.bitmap, 0f, 0f, bitmapPaint);
        canvas.drawPath(this.path, this.strokePaint);
        canvas.drawPath(this.circlePath, this.circlePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Bitmap.createBitmap throws IllegalArgumentException if w or h is zero.
        this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
        this.canvas.drawColor(0);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // 0 = down, 1 = up, 2 = move
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    Path path2 = this.path;
                    float f = this.lastX;
                    float f2 = this.lastY;
                    // Curves toward the midpoint of the previous and current points, with the
                    // previous point as control, which smooths the line; for example, last (10,
                    // 20) and current (30, 40) end the segment at (20, 30).
                    path2.quadTo(f, f2, (x + f) / 2.0f, (y + f2) / 2.0f);
                    this.savedPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
                    this.lastX = x;
                    this.lastY = y;
                    this.circlePath.reset();
                    this.circlePath.addCircle(this.lastX, this.lastY, 30.0f, Path.Direction.CW);
                    invalidate();
                }
            } else {
                // Each move ends at a midpoint, so this straight segment carries the stroke to the
                // last recorded point.
                this.path.lineTo(this.lastX, this.lastY);
                this.savedPath.lineTo(this.lastX, this.lastY);
                this.circlePath.reset();
                // Commit the finished stroke to the backing bitmap
                this.canvas.drawPath(this.path, this.strokePaint);
                // Cleared after the commit so onDraw does not paint the stroke twice.
                this.path.reset();
                invalidate();
            }
        } else {
            this.path.reset();
            this.path.moveTo(x, y);
            // savedPath is never reset; moveTo opens a new subpath, so this stroke is not joined
            // to the previous one.
            this.savedPath.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
            invalidate();
        }
        // Returns true for every action, including ones ignored here, so the view keeps receiving
        // the rest of the gesture.
        return true;
    }
}
