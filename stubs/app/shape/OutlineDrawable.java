// Stand-in for Material's shape drawable as app/list/FilterAdapter drives it (MaterialShapeDrawable with its
// drawable state exposed, outside code): fill colour, and a stroke width/colour in `state` that takes effect
// on the next state change.
package app.shape;

import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

public class OutlineDrawable extends MaterialShapeDrawable {
    public final DrawableState state = new DrawableState();

    @Override
    public boolean onStateChange(int[] stateSet) {
        setStroke(state.strokeWidth, state.strokeColor);
        return super.onStateChange(stateSet);
    }

    public static final class DrawableState {
        public float strokeWidth;
        public ColorStateList strokeColor;
    }
}
