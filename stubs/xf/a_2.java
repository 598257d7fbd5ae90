// Stand-in for an obfuscated outside-library internal (xf.a_2) that the app's merged classes use; compile-only shell.
package xf;

import android.graphics.PointF;
import android.graphics.RectF;

public class a_2 implements Comparable<a_2> {
    public final RectF b;
    public final float c;

    public a_2(float score, RectF rect) {
        this.c = score;
        this.b = rect;
    }

    public static void a(RectF bounds, PointF point) {
        bounds.left = Math.min(bounds.left, point.x);
        bounds.top = Math.min(bounds.top, point.y);
        bounds.right = Math.max(bounds.right, point.x);
        bounds.bottom = Math.max(bounds.bottom, point.y);
    }

    @Override
    public int compareTo(a_2 other) { return Float.compare(other.c, c); }
}
