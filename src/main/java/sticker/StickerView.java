/*
 * Draws one bitmap through a transform matrix and lets touch gestures change that matrix. On the
 * first draw with a real size, the picture is centred at half the view's width. After that, a
 * one-finger drag moves it, and two fingers scale and rotate it around their midpoint. In edit
 * mode, the transformed corners are outlined and a delete circle is drawn at the mapped top-right
 * corner; touching that circle calls the operation listener. setBitmap resets the placement.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture (a signature) placed over a page. While in edit mode it shows a frame with a delete
 * button at its top right corner, one finger moves it and two fingers scale and turn it.
 */
public class StickerView extends View implements app.signature.SignatureOverlay {

    /** Told when the user deletes the sticker with its delete button. */
    public interface OperationListener {
        void onDeleteClick(StickerView view);
    }

    /**
     * Maps bitmap pixels to view coordinates. Drawing, hit testing and the frame corners all read
     * it, and gestures post their changes onto it.
     */
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 12 dp in pixels; the touch target for deleting is 1.5 times this radius.
     */
    private final float deleteRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * This stays false until placeIfNeeded runs with a real size, and setBitmap sets it back to
     * false.
     */
    private boolean placed;
    private OperationListener operationListener;

    /**
     * The last pointer position, so each drag step applies only the movement since the previous
     * event.
     */
    private float lastX;
    private float lastY;
    /**
     * The last finger distance and angle, compared on each move to get that step's scale and
     * rotation.
     */
    private float lastDistance;
    private float lastAngle;
    /**
     * This is set when a second finger lands and cleared only on the next first touch. After one
     * finger lifts, dragging does not resume until a new gesture starts.
     */
    private boolean twoFingers;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.GRAY);
        deletePaint.setColor(Color.RED);
        deletePaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next draw fit the new picture from scratch, which discards
        // earlier moves.
        placed = false;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Centres the picture at half the view's width the first time the view has a size. */
    private void placeIfNeeded() {
        // A width of 0 means the view is not laid out yet, so placement waits for a later draw.
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // For example, in an 800 px wide view a 400 px wide bitmap gets scale 1, while a 1600 px
        // bitmap gets 0.25 and is drawn 400 px wide.
        float scale = (getWidth() / 2f) / bitmap.getWidth();
        matrix.reset();
        matrix.postScale(scale, scale);
        // These offsets centre the scaled picture on both axes: an 800 px view with a 400 px drawn
        // width leaves 200 px on the left.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    private float[] corners() {
        // The corners are stored as x,y pairs in the order top left, top right, bottom right,
        // bottom left, so indexes 2 and 3 hold the top right.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        placeIfNeeded();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last side from the bottom left back to the top left, which
                // closes the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            // The delete button follows the mapped top-right corner, so it turns and scales with
            // the picture.
            float x = c[2];
            float y = c[3];
            canvas.drawCircle(x, y, deleteRadius, deletePaint);
            // The copy keeps the circle paint's stroke width for the white cross.
            Paint cross = new Paint(deletePaint);
            cross.setColor(Color.WHITE);
            float arm = deleteRadius / 2;
            canvas.drawLine(x - arm, y - arm, x + arm, y + arm, cross);
            canvas.drawLine(x - arm, y + arm, x + arm, y - arm, cross);
        }
    }

    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero cannot be inverted, and such a sticker cannot be touched.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // The hit test runs in bitmap space, so a rotated sticker is tested against its real
        // outline and not its bounding box.
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                // Delete is tested before the body, so a touch near the corner deletes the sticker
                // even when it lands outside the picture. The extra half radius widens the target.
                if (inEdit && Math.hypot(event.getX() - c[2], event.getY() - c[3]) <= deleteRadius * 1.5f) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick(this);
                    }
                    return true;
                }
                // Returning false lets the touch go to views below and ends this gesture for this
                // view.
                if (!onSticker(event.getX(), event.getY())) {
                    return false;
                }
                setInEdit(true);
                lastX = event.getX();
                lastY = event.getY();
                twoFingers = false;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                    twoFingers = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    // The midpoint of the first two pointers is the pivot, so the picture grows
                    // and turns around the fingers.
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // This avoids dividing by zero when both fingers started at the same point.
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (!twoFingers) {
                    // The drag uses the first pointer's coordinates.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // This is the angle of the line from finger 0 to finger 1, in degrees. The difference
        // between moves is the rotation step: going from 30 to 45 turns the picture by 15 degrees.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
