// Stand-in for an obfuscated outside-library internal (xf.b_2) that the app's merged classes use; compile-only shell.
package xf;

import android.graphics.PointF;
import android.graphics.RectF;

public interface b_2 {
    Object a(float score, RectF rect);

    PointF b(PointF point);
}
