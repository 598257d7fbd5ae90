/*
 * Keeps the four points in its own map. Reads return fresh copies, and drags replace entries
 * instead of editing them. A touch picks the handle nearest the finger within 32 dp, moves it as
 * the finger drags and reports the points once the gesture ends. Drawing scales the fractions by
 * the view's current size. Static helpers give the full-image default, sort detected corners into
 * key order and check that each corner stays on its side.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crop overlay laid over a page image: four corner handles joined by lines that the user drags.
 * Points are keyed 0 = top left, 1 = top right, 2 = bottom left, 3 = bottom right, and are fractions
 * (0..1) of the image width and height, so they fit any copy of the image whatever its size.
 */
public class CornerDetector extends View {

    /** Told when the user has moved a corner. */
    public interface CornerListener {
        /**
         * Gets a copy from getPoints, so editing it does not move any handle.
         */
        default void onPointsChanged(Map<Integer, PointF> points) {
        }
    }

    /**
     * May be null; the gesture end then skips the report.
     */
    private final CornerListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setPoints accepts any four-entry map, so callers must use keys 0 to 3, which onDraw and
     * isValidShape read.
     */
    private Map<Integer, PointF> points = getDefaultPoints();
    private Bitmap bitmap;
    /**
     * -1 means no handle is held; otherwise this is the key of the handle under the finger.
     */
    private int dragged = -1;

    /** Placed over the image drawn at (x, y) of its parent, width by height. */
    public CornerDetector(Context context, int x, int y, int width, int height, CornerListener listener) {
        super(context);
        this.listener = listener;
        // Negative sizes become 0, and a zero-sized view draws nothing and ignores touches.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(0, width), Math.max(0, height));
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
        linePaint.setColor(Color.rgb(0x3D, 0x8B, 0xFD));
        // Line width and handle radius scale with density, so 3 dp lines are 9 px at density 3.
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            copy.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        return copy;
    }

    /** A null or incomplete set leaves the whole image selected. */
    public void setPoints(Map<Integer, PointF> points) {
        // For example, a three-point map resets to the full image, so no corner is left undefined.
        if (points == null || points.size() != 4) {
            this.points = getDefaultPoints();
        } else {
            // The map is copied but its PointF objects are not; drags put in new PointF objects,
            // so the caller's objects stay unchanged.
            this.points = new HashMap<>(points);
        }
        invalidate();
    }

    /** The whole image. */
    public static Map<Integer, PointF> getDefaultPoints() {
        Map<Integer, PointF> map = new HashMap<>();
        map.put(0, new PointF(0f, 0f));
        map.put(1, new PointF(1f, 0f));
        map.put(2, new PointF(0f, 1f));
        map.put(3, new PointF(1f, 1f));
        return map;
    }

    /** Orders four points as top left, top right, bottom left, bottom right around their centre. */
    public static Map<Integer, PointF> getOrderedPoints(List<PointF> corners) {
        // The centre is the mean point, and each point's key then depends on which quadrant around
        // it the point lies in. For (0,0), (4,0), (0,3) and (4,3) the centre is (2,1.5), giving
        // keys 0, 1, 2 and 3. An empty list gives an empty map.
        PointF centre = new PointF();
        for (PointF p : corners) {
            centre.x += p.x / corners.size();
            centre.y += p.y / corners.size();
        }
        Map<Integer, PointF> map = new HashMap<>();
        for (PointF p : corners) {
            // Points on the centre lines count as right or below. Two points in one quadrant share
            // a key and the later one wins, so the map can hold fewer than four entries.
            int key;
            if (p.x < centre.x && p.y < centre.y) {
                key = 0;
            } else if (p.x >= centre.x && p.y < centre.y) {
                key = 1;
            } else if (p.x < centre.x) {
                key = 2;
            } else {
                key = 3;
            }
            map.put(key, p);
        }
        return map;
    }

    /** Four points, each on its own side: left ones left of right ones, top ones above bottom ones. */
    public static boolean isValidShape(Map<Integer, PointF> points) {
        if (points == null || points.size() != 4) {
            return false;
        }
        PointF tl = points.get(0), tr = points.get(1), bl = points.get(2), br = points.get(3);
        if (tl == null || tr == null || bl == null || br == null) {
            return false;
        }
        // The comparisons are strict, so a top left and top right with equal x fail. Only these
        // four side pairs are compared.
        return tl.x < tr.x && bl.x < br.x && tl.y < bl.y && tr.y < br.y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // Before layout the size is zero, so there is nothing to scale the fractions by.
        if (w == 0 || h == 0) {
            return;
        }
        PointF tl = points.get(0), tr = points.get(1), bl = points.get(2), br = points.get(3);
        // The lines go top left, top right, bottom right, bottom left and back, which draws the
        // outline; the diagonals are never drawn.
        canvas.drawLine(tl.x * w, tl.y * h, tr.x * w, tr.y * h, linePaint);
        canvas.drawLine(tr.x * w, tr.y * h, br.x * w, br.y * h, linePaint);
        canvas.drawLine(br.x * w, br.y * h, bl.x * w, bl.y * h, linePaint);
        canvas.drawLine(bl.x * w, bl.y * h, tl.x * w, tl.y * h, linePaint);
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (PointF p : points.values()) {
            canvas.drawCircle(p.x * w, p.y * h, radius, handlePaint);
            canvas.drawCircle(p.x * w, p.y * h, radius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return false;
        }
        // Clamping to 0..1 holds a corner at the edge when the finger drags past it.
        float x = Math.max(0f, Math.min(1f, event.getX() / w));
        float y = Math.max(0f, Math.min(1f, event.getY() / h));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearest(event.getX(), event.getY(), w, h);
                // Returning false when no handle is near means the rest of that gesture is not
                // delivered to this view.
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    points.put(dragged, new PointF(x, y));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs once per gesture, on lift or cancel, rather than on every move.
                if (dragged >= 0 && listener != null) {
                    listener.onPointsChanged(getPoints());
                }
                dragged = -1;
                return true;
            default:
                return false;
        }
    }

    private int nearest(float x, float y, float w, float h) {
        // The 32 dp reach is squared so that distances are compared without a square root.
        float touch = 32 * getResources().getDisplayMetrics().density;
        int best = -1;
        float bestDistance = touch * touch;
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            float dx = entry.getValue().x * w - x, dy = entry.getValue().y * h - y;
            float d = dx * dx + dy * dy;
            // With <=, a tie goes to the key iterated later. At density 1, handles 10 px and 20 px
            // away both qualify, and the 10 px one wins with 100 against 400.
            if (d <= bestDistance) {
                bestDistance = d;
                best = entry.getKey();
            }
        }
        return best;
    }
}
